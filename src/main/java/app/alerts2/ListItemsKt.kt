package app.alerts2

import a0.j0_2
import a0.m1_2

import androidx.compose.ui.platform.i0_2

import c0.g2_2
import c0.s_2
import c0.v0_2
import c0.z1_2

import java.util.Objects

import u.x0_2

fun <T> ItemsList(items: List<LabeledValue<T>>, onClick: MessageSink<LabeledValue<T>>, composer: c0.g_2, changed: Int) {
    he.j_2.e(items, "items")
    he.j_2.e(onClick, "onClick")
    val composer1 = composer.v(1345046279)
    val empty = s_2.a
    // An empty list shows only the "Items empty" label in the same column layout and never creates
    // selection state, so onClick cannot fire.
    if (!items.isEmpty()) {
        composer1.f(1345046397)
        composer1.f(-3687241)
        var selectedState = composer1.h()
        // The initial selection is computed only when the value read back equals c0.g_2.a_2.b.
        // Otherwise the earlier state is reused, so later changes to the highlighted flags or to
        // the list do not move it. If the kept value is no longer in the list, no button shows as
        // selected.
        if (selectedState == c0.g_2.a_2.b) {
            // The first item with highlighted set wins. With none, the value comes from
            // vd.s_2.i0(items), which is only reached with a non-empty list.
            val highlighted = items.firstOrNull { it.highlighted }
            selectedState = z1_2.b(if (highlighted == null) vd.s_2.i0(items).value else highlighted.value, null, 2)
            composer1.z(selectedState)
        }
        composer1.F()
        val selected = selectedState as v0_2<Any?>

        // Container for list of items
        composer1.f(-1113031299)
        val columnEmpty = s_2.a
        val modifier = o0.g_2.a_2.v
        val columnDefault = u.d_2.a
        val columnMeasurePolicy = u.n_2.a(u.d_2.d, o0.a_2.a_3.f, composer1, 0)
        composer1.f(1376089335)
        val density = composer1.O(i0_2.e_5)
        val direction = composer1.O(i0_2.i_4)
        val factory = f1.a_2.c_4
        Objects.requireNonNull(factory)
        val constructor = f1.a_2.a_3.b_4
        val materialized = e1.n_2.a(modifier)
        if (composer1.J() !is c0.d_2) {
            e.c_2.x()
            throw NullPointerException()
        }
        composer1.A()
        if (composer1.p()) {
            composer1.x(constructor)
        } else {
            composer1.s()
        }
        j0_2.a(composer1, composer1, "composer", factory)
        g2_2.a(composer1, columnMeasurePolicy, f1.a_2.a_3.e)
        Objects.requireNonNull(factory)
        g2_2.a(composer1, density, f1.a_2.a_3.d_4)
        Objects.requireNonNull(factory)
        val layoutScope = a0.d_2.a(composer1, direction, f1.a_2.a_3.f, composer1, "composer", composer1)
        val segment = 0
        (materialized as j0.b_2).M(layoutScope, composer1, segment)
        composer1.f(2058660585)
        composer1.f(276693241)

        // There is one row per item, in list order: a selection button followed by the item's
        // label.
        for (item in items) {
            // Container for individual items.
            val itemModifier = e.c_2.E(o0.g_2.a_2.v, 0.0F, 8, 1)
            composer1.f(-1989997546)
            val rowEmpty = s_2.a
            val rowDefault = u.d_2.a
            val rowMeasurePolicy = x0_2.a(u.d_2.b, o0.a_2.a_3.d, composer1, 0)
            composer1.f(1376089335)
            val rowDensity = composer1.O(i0_2.e_5)
            val rowDirection = composer1.O(i0_2.i_4)
            val rowFactory = f1.a_2.c_4
            Objects.requireNonNull(rowFactory)
            val rowConstructor = f1.a_2.a_3.b_4
            val rowModifier = e1.n_2.a(itemModifier)
            if (composer1.J() !is c0.d_2) {
                e.c_2.x()
                throw NullPointerException()
            }
            composer1.A()
            if (composer1.p()) {
                composer1.x(rowConstructor)
            } else {
                composer1.s()
            }
            j0_2.a(composer1, composer1, "composer", rowFactory)
            g2_2.a(composer1, rowMeasurePolicy, f1.a_2.a_3.e)
            Objects.requireNonNull(rowFactory)
            g2_2.a(composer1, rowDensity, f1.a_2.a_3.d_4)
            Objects.requireNonNull(rowFactory)
            val rowScope = a0.d_2.a(composer1, rowDirection, f1.a_2.a_3.f, composer1, "composer", composer1)
            val i = 0
            (rowModifier as j0.b_2).M(rowScope, composer1, i)
            composer1.f(2058660585)
            composer1.f(-326682743)

            // Selection is matched by value, not by item. Items sharing a value show as selected
            // together, and clicking either one selects both.
            val selectedItem = selected

            // Selection button for option
            m1_2.a(he.j_2.a(selected.value, item.value), {
                // Local state is set before onClick is posted, so the button shows the choice
                // whatever the sink does. Clicking the already selected item still posts it again.
                selectedItem.value = item.value
                onClick.post(item)
            }, null, false, null, null, composer1, 0, 60)

            // Label for option
            TextKt.textLine(item.label, null, null, 0L, 0L, null, composer1, 0, 62)

            a0.e_2.a(composer1)
        }
        composer1.F()
        composer1.F()
        composer1.G()
        composer1.F()
        composer1.F()
        composer1.F()
    } else {
        composer1.f(1345046946)
        composer1.f(-1113031299)
        val modifier = o0.g_2.a_2.v
        val columnDefault = u.d_2.a
        val columnMeasurePolicy = u.n_2.a(u.d_2.d, o0.a_2.a_3.f, composer1, 0)
        composer1.f(1376089335)
        val density = composer1.O(i0_2.e_5)
        val direction = composer1.O(i0_2.i_4)
        val factory = f1.a_2.c_4
        Objects.requireNonNull(factory)
        val constructor = f1.a_2.a_3.b_4
        val materialized = e1.n_2.a(modifier)
        if (composer1.J() !is c0.d_2) {
            e.c_2.x()
            throw NullPointerException()
        }
        composer1.A()
        if (composer1.p()) {
            composer1.x(constructor)
        } else {
            composer1.s()
        }
        j0_2.a(composer1, composer1, "composer", factory)
        g2_2.a(composer1, columnMeasurePolicy, f1.a_2.a_3.e)
        Objects.requireNonNull(factory)
        g2_2.a(composer1, density, f1.a_2.a_3.d_4)
        Objects.requireNonNull(factory)
        val layoutScope = a0.d_2.a(composer1, direction, f1.a_2.a_3.f, composer1, "composer", composer1)
        val segment = 0
        (materialized as j0.b_2).M(layoutScope, composer1, segment)
        composer1.f(2058660585)
        composer1.f(276693241)
        TextKt.textLine("Items empty", null, null, 0L, 0L, null, composer1, 6, 62)
        composer1.F()
        composer1.F()
        composer1.G()
        composer1.F()
        composer1.F()
        composer1.F()
    }
    val scope = composer1.N()
    if (scope != null) {
        // The re-run reuses the items and onClick captured here, with bit 0 of changed set.
        scope.a { composer2: c0.g_2, i2: Int ->
            ItemsList(items, onClick, composer2, changed or 1)
        }
    }
}
