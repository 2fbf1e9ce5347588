package com.easy.core.recycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.milaren.asp.bean.ChildItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless, auto-playing image banner: a horizontal RecyclerView that snaps one page at a time.
 * Items are image URLs, drawable/mipmap ids or {@link ChildItem}s (their img). Reports page clicks
 * and the current page through its two listeners.
 */
public class RecycleViewBanner extends FrameLayout {
    /** Told the real position of a clicked page. */
    public interface OnRvBannerClickListener {
        void onItemClick(int position);
    }

    /** Told the real position of the page that became current. */
    public interface OnRecycleViewBannerCurrentListener {
        void onItemClick(int position);
    }

    private static final long INTERVAL_MS = 3000L;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final BannerAdapter adapter = new BannerAdapter();
    private final List<Object> data = new ArrayList<>();
    private final Runnable playTask = () -> runPosted(this);
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private OnRvBannerClickListener clickListener;
    private OnRecycleViewBannerCurrentListener currentListener;
    private int currentIndex;
    private boolean playing;

    public RecycleViewBanner(Context context) {
        this(context, null);
    }

    public RecycleViewBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecycleViewBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                if (first == last && first != RecyclerView.NO_POSITION && first != currentIndex) {
                    currentIndex = first;
                    if (currentListener != null && !data.isEmpty()) {
                        currentListener.onItemClick(first % data.size());
                    }
                }
            }
        });
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        adapter.notifyDataSetChanged();
    }

    public void setOnRvBannerClickListener(OnRvBannerClickListener listener) {
        this.clickListener = listener;
    }

    public void setRecycleViewBannerCurrentListener(OnRecycleViewBannerCurrentListener listener) {
        this.currentListener = listener;
    }

    /** Shows the items from the first one; more than one item plays round endlessly. */
    public void setRvBannerData(List<?> items) {
        stop();
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        adapter.notifyDataSetChanged();
        if (data.size() > 1) {
            // Start in the middle of the endless range on a multiple of the size, i.e. on item 0.
            int middle = Integer.MAX_VALUE / 2;
            currentIndex = middle - middle % data.size();
        } else {
            currentIndex = 0;
        }
        recyclerView.scrollToPosition(currentIndex);
        start();
    }

    /** One auto-play step: moves to the next page and posts the next step. */
    public static void runPosted(RecycleViewBanner banner) {
        if (!banner.playing || banner.data.size() < 2) {
            return;
        }
        banner.recyclerView.smoothScrollToPosition(banner.currentIndex + 1);
        banner.postDelayed(banner.playTask, INTERVAL_MS);
    }

    private void start() {
        if (playing || data.size() < 2 || !isAttachedToWindow()) {
            return;
        }
        playing = true;
        postDelayed(playTask, INTERVAL_MS);
    }

    private void stop() {
        playing = false;
        removeCallbacks(playTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            start();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private final class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(true);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final int index = position % data.size();
            ImageView imageView = (ImageView) holder.itemView;
            imageView.setScaleType(scaleType);
            Object item = data.get(index);
            Object model = item instanceof ChildItem ? ((ChildItem) item).getImg() : item;
            Glide.with(imageView).load(model).into(imageView);
            imageView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(index);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size() > 1 ? Integer.MAX_VALUE : data.size();
        }
    }
}
