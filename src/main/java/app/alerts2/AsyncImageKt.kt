package app.alerts2

import androidx.compose.ui.platform.t_2
import androidx.compose.ui.platform.w0_2
import c0.a0_2
import c0.c1_2
import c0.j0_2
import c0.q1_2
import coil.size.Scale
import r.f0_2
import t0.u_2
import vg.e0_2

/**
 * Loads [model] (or [placeholder] when the model is null) through Coil and draws it.
 * Bits of [mask] mark arguments that take their defaults.
 */
fun AsyncImage(
    model: Any?,
    placeholder: Int,
    modifier: o0.g_2?,
    contentDescription: String?,
    composer: c0.g_2,
    changed: Int,
    mask: Int
) {
    val restartComposer = composer.v(864703418)
    // Bit 4 of mask defaults the modifier and bit 8 defaults the description, so a mask of 12
    // defaults both.
    val resolvedModifier: o0.g_2? = if ((mask and 4) != 0) o0.g_2.a_2.v else modifier
    val description: String? = if ((mask and 8) != 0) "" else contentDescription
    // A null model falls back to the placeholder id, so the request never gets null data.
    val data: Any = model ?: placeholder

    restartComposer.f(604400049)
    val imageLoaderLocal: c1_2<u4.f_2> = x4.h_2.a
    restartComposer.f(380256078)
    var imageLoader: u4.f_2? = restartComposer.O(imageLoaderLocal)
    // When no loader is provided, one is built from the t_2.b_4 value. Each branch opens its own
    // group key.
    if (imageLoader == null) {
        restartComposer.f(380256127)
        imageLoader = u4.a_2.a(restartComposer.O(t_2.b_4))
    } else {
        restartComposer.f(380256086)
    }
    restartComposer.F()
    restartComposer.F()

    restartComposer.f(604401818)
    val builder = f5.h_2.a_2(restartComposer.O(t_2.b_4))
    builder.c = data
    builder.B = placeholder
    builder.C = null
    builder.p = Scale.FILL
    builder.c(g5.b_2.v)
    val request: f5.h_2 = builder.a()

    restartComposer.f(604402625)
    val requestData = request.b
    if (requestData is u_2) {
        x4.g_2.b("ImageBitmap")
    }
    if (requestData is x0.d_2) {
        x4.g_2.b("ImageVector")
    }
    if (requestData is w0.c_2) {
        x4.g_2.b("Painter")
    }
    // A request with a target fails here with IllegalArgumentException, before any scope or
    // painter is made.
    require(request.c == null) { "request.target must be null." }

    // Remembered coroutine scope for the painter
    restartComposer.f(-723524056)
    restartComposer.f(-3687241)
    var scopeHolder = restartComposer.h()
    val empty = c0.g_2.a_2.b
    // The slot is compared by identity with the sentinel, and only then is a new scope made and
    // stored.
    if (scopeHolder === empty) {
        val newScope: e0_2 = j0_2.f(ah.m_2.a.H0(), restartComposer)
        val wrapper = a0_2(newScope)
        restartComposer.z(wrapper)
        scopeHolder = wrapper
    }
    restartComposer.F()
    // Any other value stored in this slot fails this cast.
    val scope: e0_2 = (scopeHolder as a0_2).v
    restartComposer.F()

    // Painter is recreated whenever the scope changes
    restartComposer.f(-3686930)
    val scopeChanged = restartComposer.K(scope)
    var painterHolder = restartComposer.h()
    // A new painter is made only when the scope changed or the slot is empty. Otherwise the stored
    // painter is given the current request and loader below.
    if (scopeChanged || painterHolder === empty) {
        painterHolder = x4.d_2(scope, request, imageLoader)
        restartComposer.z(painterHolder)
    }
    restartComposer.F()
    val painter = painterHolder as x4.d_2
    painter.K.value = request
    painter.L.value = imageLoader
    painter.H = x4.c_2.b
    painter.I = restartComposer.O(w0_2.a_5)
    x4.g_2.c(painter, request, imageLoader, restartComposer, 576)
    restartComposer.F()
    restartComposer.F()
    restartComposer.F()

    // The description bits 0x1c00 shift down to 0x70 while the modifier bits 0x380 stay put. For
    // example, changed 0xc00 gives 0x30.
    f0_2.a(painter, description, resolvedModifier, null, e1.d_2.a_2.b, 0.0f, null, restartComposer,
        ((changed shr 6) and 0x70) or (changed and 0x380), 104)

    val scopeUpdate: q1_2? = restartComposer.N()
    // The rerun passes changed or 1 and keeps the same mask, so the defaults resolve again to the
    // same values.
    scopeUpdate?.a { c: c0.g_2, _: Int ->
        AsyncImage(model, placeholder, resolvedModifier, description, c, changed or 1, mask)
    }
}

/**
 * Shows [AsyncImage] inside a card with a small elevation.
 */
fun ImageCard(
    model: String?,
    placeholder: Int,
    cardModifier: o0.g_2,
    contentDescription: String?,
    composer: c0.g_2,
    changed: Int,
    mask: Int
) {
    var dirty = changed
    val restartComposer = composer.v(274108340)
    // Each argument owns a three-bit slot: model 0xe, placeholder 0x70, modifier 0x380 and
    // description 0x1c00. A defaulted argument sets both flag bits of its slot.
    if ((mask and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.K(model)) 4 else 2) or changed
    }
    if ((mask and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.k(placeholder)) 32 else 16)
    }
    if ((mask and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.K(cardModifier)) 256 else 128)
    }
    val descriptionDefault = mask and 8
    var description: String? = contentDescription
    if (descriptionDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.K(contentDescription)) 2048 else 1024)
    }

    // Skips only when the masked bits equal 0x492, which is 2+16+128+1024 with every slot on its
    // low flag. Defaulted slots still match because their extra bit lies outside 0x16db. Bit 0,
    // set by a restart's changed or 1, always forces a pass.
    if (((dirty and 0x16db) xor 0x492) == 0 && restartComposer.B()) {
        restartComposer.e()
    } else {
        // The default is applied only on a drawn pass, so a skipped pass keeps the caller's value
        // for the restart below.
        if (descriptionDefault != 0) {
            description = ""
        }
        val elevation = 4f
        val content = description
        val dirtyFlags = dirty
        val cardContent = e.b_2.j(restartComposer, -819895779, true, { c: c0.g_2, flags: Int ->
            if (((flags and 0xb) xor 2) == 0 && c.B()) {
                c.e()
            } else {
                val data: Any = model ?: placeholder
                // The modifier goes in as null with mask 4, so AsyncImage uses its own default
                // modifier.
                AsyncImage(data, placeholder, null, content, c,
                    (dirtyFlags and 0x70) or 8 or (dirtyFlags and 0x1c00), 4)
            }
        }) as Function2<c0.g_2, Int, Unit>
        // The modifier slot 0x380 moves down to 0xe, so a defaulted 0x180 becomes 6.
        a0.i_2.a(cardModifier, null, 0L, 0L, null, elevation, cardContent, restartComposer,
            ((dirty shr 6) and 0xe) or 0x1b0000, 30)
    }

    val scopeUpdate: q1_2? = restartComposer.N()
    if (scopeUpdate != null) {
        val finalDescription = description
        scopeUpdate.a { c: c0.g_2, _: Int ->
            ImageCard(model, placeholder, cardModifier, finalDescription, c, changed or 1, mask)
        }
    }
}
