/*
 * Bottom dialog that shows menu entries in a five-column grid with drag reordering and edit,
 * cancel and confirm buttons. init copies each entry into an editable working list and gives the
 * adapter the original list. It hands the working list and the adapter to the button listeners
 * through shared Ref holders. Taps on a grid item go through ListItemClickListener to
 * OnItemSelected, and dragging uses QuickDragAndSwipe with the adapter as its data callback and
 * ItemAnimationListener for feedback.
 */
package app.crop;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter4.dragswipe.QuickDragAndSwipe;
import com.chad.library.adapter4.dragswipe.listener.DragAndSwipeDataCallback;

import dialog.BaseBindingDialog;
import app.beautify.PhotoAdjustMenuBean;
import app.dialog.ClickHandler;
import app.photo.adjust.MenuClickListener;
import app.photo.adjust.MenuListLoadedAction;
import app.photo.adjust.OnItemSelectedAction;
import app.ui.adapter.DraggableListAdapter;
import app.ui.listeners.ClickDispatcher3;
import app.ui.listeners.MultiActionClickListener2;
import com.milaren.asp.databinding.DialogMoreMenuBinding;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * More menu dialog
 */
public final class MoreMenuDialog extends BaseBindingDialog<DialogMoreMenuBinding>
{
    public static final int DEFAULT_FLAG = 0;
    public final List<PhotoAdjustMenuBean> dataList;
    public final QuickDragAndSwipe dragHelper;
    public final Function1<? super PhotoAdjustMenuBean, Unit> OnItemSelected;
    public final Function1<? super List<PhotoAdjustMenuBean>, Unit> onListChanged;

    public MoreMenuDialog( List<PhotoAdjustMenuBean> dataList,
                           OnItemSelectedAction onItemSelectedAction,
                           MenuListLoadedAction menuListLoadedAction )
    {
        Intrinsics.checkNotNullParameter( ( Object ) dataList, "dataList" );
        this.dataList = dataList;
        this.OnItemSelected = onItemSelectedAction;
        this.onListChanged = menuListLoadedAction;
        final QuickDragAndSwipe dragHelper = new QuickDragAndSwipe();
        // 15 is the sum of ItemTouchHelper's UP, DOWN, LEFT and RIGHT flags (1 + 2 + 4 + 8), so
        // items can be dragged in all four directions of the grid.
        dragHelper.setDragMoveFlags(15);
        this.dragHelper = dragHelper;
    }

    @Override
    public final void init()
    {
        // Working copy of the menu entries, edited before being confirmed
        Ref.ObjectRef editData = new Ref.ObjectRef();
        List<PhotoAdjustMenuBean> items = this.dataList;
        Iterable<PhotoAdjustMenuBean> iterable = items;
        // collectionSizeOrDefault returns the list's size because dataList is a Collection, so the
        // copy list is presized exactly; 10 applies only to non-collection iterables.
        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
        ArrayList copies = new ArrayList( capacity );
        for ( PhotoAdjustMenuBean bean : iterable )
        {
            copies.add( PhotoAdjustMenuBean.copyBean( bean ) );
        }
        // editData holds a new mutable list of copied beans, so the working list and dataList are
        // separate lists; the Ref wrapper lets the edit and cancel listeners read and replace the
        // same list.
        editData.element = kotlin.collections.CollectionsKt.toMutableList( (java.util.Collection) copies );
        RecyclerView recyclerView = ( ( DialogMoreMenuBinding ) getBinding() ).rcList;
        recyclerView.setLayoutManager( new GridLayoutManager( requireContext(), 5 ) );

        ClickDispatcher3 clickListener = new ClickDispatcher3( 8, this );
        ( ( DialogMoreMenuBinding ) getBinding() ).tvTitle.setOnClickListener( clickListener );

        Ref.ObjectRef adapterRef = new Ref.ObjectRef();
        DraggableListAdapter adapter = new DraggableListAdapter();
        // The adapter shows dataList itself, not the copies in editData.
        adapter.submitList( items );
        adapter.setOnItemClickListener( ( com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener ) new ListItemClickListener( adapter, this ) );
        adapterRef.element = adapter;
        ( ( DialogMoreMenuBinding ) this.getBinding() ).rcList.setAdapter( ( RecyclerView.Adapter ) adapterRef.element );
        ItemAnimationListener animListener = new ItemAnimationListener();
        ItemTouchCallbackListener touchListener = new ItemTouchCallbackListener();

        RecyclerView rcList = ( ( DialogMoreMenuBinding ) getBinding() ).rcList;
        final QuickDragAndSwipe helper = dragHelper;

        // Attach the drag helper only when the RecyclerView changed (attachToRecyclerView checks it)
        helper.attachToRecyclerView( rcList );

        // The adapter is cast to DragAndSwipeDataCallback, so it must implement that interface or
        // this cast throws ClassCastException.
        helper.setDataCallback( ( DragAndSwipeDataCallback ) adapterRef.element );
        helper.setItemDragListener( animListener );
        // With long-press drag off, holding an item does not start a drag.
        helper.setLongPressDragEnabled( false );
        helper.setItemSwipeListener( touchListener );

        // The edit, cancel and confirm listeners receive the same adapterRef, and the edit and
        // cancel ones also get editData, so a replaced Ref element is seen by each of them.
        MenuClickListener menuClickListener4 = new MenuClickListener( this, editData, adapterRef );
        ( ( DialogMoreMenuBinding ) getBinding() ).tvEdit.setOnClickListener( menuClickListener4 );

        MultiActionClickListener2 actionClickListener = new MultiActionClickListener2( 1, this, adapterRef, editData );
        ( ( DialogMoreMenuBinding ) getBinding() ).tvCancel.setOnClickListener( actionClickListener );

        ClickHandler clickHandler = new ClickHandler( this, 5, adapterRef );
        ( ( DialogMoreMenuBinding ) getBinding() ).tvSure.setOnClickListener( clickHandler );
    }

    @Override
    public final int getGravity()
    {
        // 80 is Gravity.BOTTOM, anchoring the dialog to the bottom of the screen.
        return 80;
    }
}
