/*
 * Collects commonmark source positions in one of two modes. Mode 2 keeps SourceLine items and
 * extracts their spans when asked. Mode 1 keeps SourceSpan values directly and merges a new span
 * into the previous one when the two touch on the same line. toText joins the lines' contents with
 * newlines, and getItems returns spans in either mode.
 */
package app.util;

import org.commonmark.node.Node;
import org.commonmark.node.SourceSpan;
import org.commonmark.parser.SourceLine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class RangeList<T> {
    // 1 holds ranges directly, 2 holds items that each carry an optional range
    public final int mode;
    public List<T> items;

    public RangeList(int mode, Object marker) {
        this.mode = mode;
        if (mode != 2) {
            return;
        }
        items = new ArrayList<>();
    }

    /**
     * Both factories build mode 2, the only mode in which the constructor allocates the item list;
     * fromItem then adds its single line.
     */
    public static RangeList create() {
        return new RangeList<SourceLine>(2, null);
    }

    public static RangeList fromItem(SourceLine item) {
        RangeList rl = new RangeList<SourceLine>(2, null);
        rl.items.add(item);
        return rl;
    }

    /**
     * Assumes items already holds SourceSpan values, because the last item is cast to SourceSpan when merging.
     */
    public void addRanges(List<SourceSpan> ranges) {
        if (ranges.isEmpty()) return;
        // In mode 1 the list starts as null, so it is created on the first non-empty call.
        if (items == null) items = new ArrayList<>();
        if (items.isEmpty()) {
            items.addAll((Collection<? extends T>) ranges);
        } else {
            // Compare the last item's position and end of range with the first item of the new ranges' offset.
            int lastIndex = items.size() - 1;
            SourceSpan lastItem = (SourceSpan) items.get(lastIndex);
            SourceSpan firstNewItem = ranges.get(0);
            if ((lastItem.getLineIndex() == firstNewItem.getLineIndex()) && (lastItem.getColumnIndex() + lastItem.getLength() == firstNewItem.getColumnIndex())) {
                // The merged span keeps the earlier span's input index.
                items.set(lastIndex, (T) SourceSpan.of(lastItem.getLineIndex(), lastItem.getColumnIndex(), lastItem.getInputIndex(), lastItem.getLength() + firstNewItem.getLength()));
                items.addAll((Collection<? extends T>) ranges.subList(1, ranges.size()));
            } else {
                items.addAll((Collection<? extends T>) ranges);
            }
        }
    }

    public void addFrom(Iterable<? extends Node> paragraph) {
        for (Node p : paragraph) {
            // Spans are added node by node, so touching spans from consecutive nodes can merge
            // too.
            addRanges(p.getSourceSpans());
        }
    }

    public String toText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i != 0) sb.append('\n');
            // Each item is cast to SourceLine, so this relies on mode 2 contents; for example,
            // lines "a" and "b" give "a\nb".
            sb.append(((SourceLine) items.get(i)).getContent());
        }
        return sb.toString();
    }

    public List<SourceSpan> getItems() {
        switch (mode) {
            case 1: {
                List<T> items = this.items;
                // Mode 1 returns the backing list itself rather than a copy, so later additions
                // show through; a list that was never created gives an empty list.
                return items == null ? Collections.<SourceSpan>emptyList() : (List<SourceSpan>) items;
            }
            default: {
                List<SourceSpan> ranges = new ArrayList<>();
                for (T item : items) {
                    SourceSpan range = ((SourceLine) item).getSourceSpan();
                    // Lines without a span are skipped, so the result can be shorter than the item
                    // list.
                    if (range != null) ranges.add(range);
                }
                return ranges;
            }
        }
    }

    public boolean hasNoItems() {
        return items.isEmpty();
    }

}
