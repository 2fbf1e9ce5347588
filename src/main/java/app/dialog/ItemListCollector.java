/*
 * Builds the deduplicated item list from a HomeV8 and hands it to a ListSink. The divs pass
 * through ToolkitGridFilter, are flattened by DivItemsMapper and then filtered by ValidItemFilter
 * bound to the host dialog. CodeSelector removes duplicates before the list is submitted.
 */
package app.dialog;

import com.milaren.asp.bean.HomeV8;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class ItemListCollector extends Lambda<Unit> implements Function1<HomeV8, Unit> {
    public final SavePhotoDialog.ListSink listener;
    public final SavePhotoDialog host;

    public ItemListCollector(SavePhotoDialog.ListSink listener, SavePhotoDialog host) {
        super(1);
        this.listener = listener;
        this.host = host;
    }

    @Override
    public Unit invoke(HomeV8 home) {
        Intrinsics.checkNotNullParameter(home, "it");
        int count = SavePhotoDialog.defaultCode;
        SavePhotoDialog owner = this.host;
        owner.getClass();
        Sequence divs = CollectionsKt.asSequence((Iterable) home.getDivs());
        ToolkitGridFilter toolkitFilter = ToolkitGridFilter.INSTANCE;
        // The true flag keeps elements the predicate accepts instead of dropping them.
        FilteringSequence filtered = new FilteringSequence<>(divs, true, toolkitFilter);
        DivItemsMapper mapper = DivItemsMapper.INSTANCE;
        // Each remaining div expands into its own items, so one div can add many entries.
        Sequence mapped = SequencesKt.flatMap(filtered, mapper);
        ValidItemFilter validFilter = new ValidItemFilter(owner);
        FilteringSequence validated = new FilteringSequence<>(mapped, true, validFilter);
        CodeSelector selector = CodeSelector.INSTANCE;
        ArrayList list = new ArrayList<>();
        Iterator validIterator = validated.iterator();
        // distinctBy keeps only the first element for each CodeSelector key; later items with the
        // same key are skipped. The sequence is lazy, so this loop drives the whole pipeline.
        Iterator distinctIterator = SequencesKt.distinctBy(validated, selector).iterator();
        while (distinctIterator.hasNext()) {
            list.add(distinctIterator.next());
        }
        this.listener.submitList(list);
        return Unit.INSTANCE;
    }
}
