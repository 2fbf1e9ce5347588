/*
 * Binds each album preview page by media type. Type 1 turns the item's URI into a file path, reads
 * its EXIF orientation and shows the image in a zoomable view. Type 2 plays the URI in a VideoView
 * with a media controller, starts it, shows the video and hides the progress bar. Type 3 loads the
 * image by its stored path through ImageLoader and adds a long-click listener. Path resolution
 * handles storage, media and download document URIs, file URIs and plain content URIs, and uses
 * DataColumnHelper for content lookups.
 */
package album;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.easy.core.R;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

import app.image.ImageLoader;

import album3.ImageItem;

import java.io.IOException;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import storage.DataColumnHelper;

public final class AlbumPreviewAdapter extends BaseQuickAdapter {

    public Function1<? super ImageItem, Unit> onItemClick;

    public AlbumPreviewAdapter() {
        super();
    }

    /**
     * data is cast to ImageItem. A null item binds nothing, and a type other than 1, 2 or 3 leaves
     * the holder as it was. rotation starts at 0, so any failure to read EXIF falls back to
     * showing the image unrotated.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object data) {
        int rotation = 0;
        QuickViewHolder imageViewHolder = (QuickViewHolder) holder;
        ImageItem imageItem = (ImageItem) data;
        if (imageItem != null) {
            int type = imageItem.getType();
            if (type == 1) {
                // Resolved file-system path. It stays null when the item has no URI, and an
                // IOException is then thrown below before EXIF is read.
                String path = null;
                Uri uri = imageItem.getUri();
                if (uri != null) {
                    Context context = getContext();
                    // Document URIs are split by authority into external storage, downloads and
                    // media. Any other document authority gets an empty path.
                    if (DocumentsContract.isDocumentUri(context, uri)) {
                        if (Intrinsics.areEqual("com.android.externalstorage.documents", uri.getAuthority())) {
                            String documentId = DocumentsContract.getDocumentId(uri);
                            Intrinsics.checkNotNull(documentId);
                            // A document id here looks like "primary:DCIM/a.jpg". Index 0 is the
                            // volume and index 1 the relative path, so an id without ':' throws on
                            // parts[1].
                            String[] parts = (String[]) ((Collection) kotlin.text.StringsKt.split(documentId, new String[]{":"}, false, 0))
                                    .toArray(new String[0]);
                            // Only the "primary" volume, matched without regard to case, maps to a
                            // file under the external storage directory. For example,
                            // "primary:DCIM/a.jpg" becomes that directory plus "/DCIM/a.jpg".
                            // Other volumes get an empty path.
                            if (kotlin.text.StringsKt.equals("primary", parts[0], true)) {
                                path = Environment.getExternalStorageDirectory().toString() + "/" + parts[1];
                            } else {
                                path = "";
                            }
                        } else if (!Intrinsics.areEqual("com.android.providers.downloads.documents", uri.getAuthority())) {
                            if (Intrinsics.areEqual("com.android.providers.media.documents", uri.getAuthority())) {
                                String documentId = DocumentsContract.getDocumentId(uri);
                                Intrinsics.checkNotNull(documentId);
                                String[] parts = (String[]) ((Collection) kotlin.text.StringsKt.split(documentId, new String[]{":"}, false, 0))
                                        .toArray(new String[0]);
                                Uri contentUri = null;
                                // The prefix before ':' picks the MediaStore table and the part
                                // after it is the row id. For example, "image:42" queries the
                                // images table with _id=42. An unknown prefix leaves contentUri
                                // null when it is passed to getDataColumn.
                                String kind = parts[0];
                                if (Intrinsics.areEqual("image", kind)) {
                                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                } else if (Intrinsics.areEqual("video", kind)) {
                                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                } else if (Intrinsics.areEqual("audio", kind)) {
                                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                }
                                path = DataColumnHelper.getDataColumn(context, contentUri, "_id=?", new String[]{parts[1]});
                            } else {
                                path = "";
                            }
                        } else {
                            String documentId = DocumentsContract.getDocumentId(uri);
                            // The document id is parsed as a number and appended as a row id to
                            // the public downloads URI. The data column of that row becomes the
                            // path.
                            Uri downloadsUri = Uri.parse("content://downloads/public_downloads");
                            // A download id that is not purely numeric leaves an empty path.
                            try {
                                Long downloadId = Long.valueOf(documentId);
                                Intrinsics.checkNotNullExpressionValue(downloadId, "valueOf(...)");
                                uri = ContentUris.withAppendedId(downloadsUri, downloadId.longValue());
                                Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(...)");
                                path = DataColumnHelper.getDataColumn(context, uri, null, null);
                            } catch (NumberFormatException e) {
                                path = "";
                            }
                        }
                    } else if (!kotlin.text.StringsKt.equals("content", uri.getScheme(), true)) {
                        if (kotlin.text.StringsKt.equals("file", uri.getScheme(), true)) {
                            path = uri.getPath();
                        } else {
                            path = "";
                        }
                    } else if (Intrinsics.areEqual("com.google.android.apps.photos.content", uri.getAuthority())) {
                        path = uri.getLastPathSegment();
                    } else {
                        path = DataColumnHelper.getDataColumn(context, uri, null, null);
                    }
                }
                try {
                    if (path == null) {
                        throw new IOException("No file path");
                    }
                    // The EXIF orientation maps to a rotation in degrees: 3 gives 180, 6 gives 90
                    // and 8 gives 270. Any other value gives 0, including the default 1 returned
                    // when the tag is missing.
                    int orientation = new ExifInterface(path).getAttributeInt("Orientation", 1);
                    if (orientation == 3) {
                        rotation = 180;
                    } else if (orientation == 6) {
                        rotation = 90;
                    } else if (orientation != 8) {
                        rotation = 0;
                    } else {
                        rotation = 270;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // With no rotation the view gets the item's URI and decodes it itself. A null URI
                // leaves the view untouched.
                if (rotation <= 0) {
                    Uri itemUri = imageItem.getUri();
                    if (itemUri == null) {
                        return;
                    }
                    ImageSource imageSource = ImageSource.uri(itemUri);
                    if (imageSource == null) {
                        return;
                    }
                    SubsamplingScaleImageView subsamplingScaleImageView = (SubsamplingScaleImageView) imageViewHolder.getView(R.id.image_item);
                    subsamplingScaleImageView.setImage(imageSource);
                    return;
                }
                // A rotated image is decoded whole from the resolved path and copied through a
                // rotation matrix. For example, a 4000x3000 image rotated by 90 becomes a
                // 3000x4000 bitmap. If decodeFile returns null, the check on the next line throws.
                Bitmap decoded = BitmapFactory.decodeFile(path);
                Intrinsics.checkNotNullExpressionValue(decoded, "decodeFile(...)");
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                Intrinsics.checkNotNullExpressionValue(rotated, "createBitmap(...)");
                ((SubsamplingScaleImageView) imageViewHolder.getView(R.id.image_item)).setImage(ImageSource.bitmap(rotated));
            } else if (type == 2) {
                ((VideoView) imageViewHolder.getView(R.id.vv_view)).setMediaController(new MediaController(getContext()));
                ((VideoView) imageViewHolder.getView(R.id.vv_view)).setVideoURI(imageItem.getUri());
                ((VideoView) imageViewHolder.getView(R.id.vv_view)).start();
                ((VideoView) imageViewHolder.getView(R.id.vv_view)).requestFocus();
                ((VideoView) imageViewHolder.getView(R.id.vv_view)).setVisibility(View.VISIBLE);
                ((ProgressBar) imageViewHolder.getView(R.id.pb_bar)).setVisibility(View.GONE);
            } else if (type == 3) {
                // Type 3 loads from the item's path rather than its URI, and the result goes to
                // ImageLoadCallback for this holder. Long clicks on the image view go to
                // ItemLongClickListener with this adapter and item.
                ImageLoader.loadOriginalBitmap(getContext(), imageItem.getPath(), new ImageLoadCallback(imageViewHolder));
                ((SubsamplingScaleImageView) imageViewHolder.getView(R.id.image_item)).setOnLongClickListener(new ItemLongClickListener(this, imageItem));
            }
        }
    }

    /**
     * Every holder inflates fragment_album_preview whatever the view type argument is. That one
     * layout must therefore hold the image view, video view and progress bar used by all three
     * bind branches.
     */
    @Override
    protected final RecyclerView.ViewHolder onCreateViewHolder(Context context, android.view.ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        return new QuickViewHolder(R.layout.fragment_album_preview, recyclerView);
    }
}
