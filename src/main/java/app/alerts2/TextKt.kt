package app.alerts2

import a0.a3_2
import a0.j0_2
import androidx.compose.ui.platform.i0_2
import androidx.compose.ui.unit.LayoutDirection
import c0.g2_2
import c0.q1_2
import j1.t_2
import j1.v_2
import u.d1_2

// Shows a text with an optional second text below it, stacked in a column.
fun textPair(
  firstText: String?,
  secondText: String?,
  inputStyle: v_2?,
  defaultTextSize: Long,
  defaultTextColor: Long,
  defaultFontWeight: n1.h_2?,
  firstTextModifier: o0.g_2?,
  secondTextStyle: v_2?,
  secondTextSize: Long,
  secondTextColor: Long,
  secondFontWeight: n1.h_2?,
  secondTextModifier: o0.g_2?,
  modifier: o0.g_2?,
  parentComposer: c0.g_2,
  changed: Int,
  changed1: Int,
  defaults: Int,
) {
  // dirty holds one 3-bit field per parameter from bit 1 up: firstText at bits 1-3, secondText at
  // 4-6, through secondTextColor at 28-30. Bit 0 is left for the restart flag, and the last three
  // parameters spill into dirty1.
  var dirty = changed
  var dirty1 = changed1
  val composer = parentComposer.v(-1876208988)
  if ((defaults and 1) != 0) {
    dirty = changed or 6
  } else if ((changed and 0xe) == 0) {
    dirty = (if (composer.K(firstText)) 4 else 2) or changed
  }
  val secondTextDefault = defaults and 2
  if (secondTextDefault != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x70) == 0) {
    dirty = dirty or (if (composer.K(secondText)) 32 else 16)
  }
  if ((changed and 0x380) == 0) {
    // A defaulted style, size or color is marked 2 without being compared; the field is zeroed
    // once its default is resolved below.
    dirty = dirty or (if ((defaults and 4) == 0 && composer.K(inputStyle)) 256 else 128)
  }
  if ((changed and 0x1c00) == 0) {
    dirty = dirty or (if ((defaults and 8) == 0 && composer.l(defaultTextSize)) 2048 else 1024)
  }
  if ((0xe000 and changed) == 0) {
    dirty = dirty or (if ((defaults and 0x10) == 0 && composer.l(defaultTextColor)) 16384 else 8192)
  }
  val fontWeightDefault = defaults and 0x20
  var firstWeight = defaultFontWeight
  if (fontWeightDefault != 0) {
    dirty = dirty or 0x30000
  } else if ((changed and 0x70000) == 0) {
    dirty = dirty or (if (composer.K(defaultFontWeight)) 131072 else 65536)
  }
  val firstModifierDefault = defaults and 0x40
  if (firstModifierDefault != 0) {
    dirty = dirty or 0x180000
  } else if ((changed and 0x380000) == 0) {
    dirty = dirty or (if (composer.K(firstTextModifier)) 1048576 else 524288)
  }
  if ((changed and 0x1c00000) == 0) {
    dirty = dirty or (if ((defaults and 0x80) == 0 && composer.K(secondTextStyle)) 8388608 else 4194304)
  }
  if ((changed and 0xe000000) == 0) {
    dirty = dirty or (if ((defaults and 0x100) == 0 && composer.l(secondTextSize)) 67108864 else 33554432)
  }
  if ((0x70000000 and changed) == 0) {
    dirty = dirty or (if ((defaults and 0x200) == 0 && composer.l(secondTextColor)) 536870912 else 268435456)
  }
  val secondWeightDefault = defaults and 0x400
  if (secondWeightDefault != 0) {
    dirty1 = changed1 or 6
  } else if ((changed1 and 0xe) == 0) {
    dirty1 = changed1 or (if (composer.K(secondFontWeight)) 4 else 2)
  }
  val secondModifierDefault = defaults and 0x800
  if (secondModifierDefault != 0) {
    dirty1 = dirty1 or 0x30
  } else if ((changed1 and 0x70) == 0) {
    dirty1 = dirty1 or (if (composer.K(secondTextModifier)) 32 else 16)
  }
  val modifierDefault = defaults and 0x1000
  var columnModifier = modifier
  if (modifierDefault != 0) {
    dirty1 = dirty1 or 0x180
  } else if ((changed1 and 0x380) == 0) {
    dirty1 = dirty1 or (if (composer.K(modifier)) 256 else 128)
  }
  var firstSize = defaultTextSize
  var firstColor = defaultTextColor
  var secondSize = secondTextSize
  var secondColor = secondTextColor
  var shownSecondText: String?
  var firstModifier: o0.g_2?
  var secondStyle: v_2?
  var secondWeight: n1.h_2?
  var secondModifier: o0.g_2?
  var firstStyle: v_2?
  if (((0x5b6db6db and dirty) xor 0x12492492) == 0 && ((dirty1 and 0x2db) xor 0x92) == 0 && composer.B()) {
    composer.e()
    shownSecondText = secondText
    firstModifier = firstTextModifier
    secondStyle = secondTextStyle
    secondWeight = secondFontWeight
    secondModifier = secondTextModifier
    firstStyle = inputStyle
  } else {
    // When bit 0 of changed is set, as the restart lambda sets it, and composer.r() is false, the
    // passed values are kept. Only the fields of defaulted parameters are zeroed, so they are not
    // forwarded as 2.
    if ((changed and 1) != 0 && !composer.r()) {
      composer.t()
      if ((defaults and 4) != 0) {
        dirty = dirty and 0x380.inv()
      }
      if ((defaults and 8) != 0) {
        dirty = dirty and 0x1c00.inv()
      }
      if ((defaults and 0x10) != 0) {
        dirty = dirty and 0xe000.inv()
      }
      if ((defaults and 0x80) != 0) {
        dirty = dirty and 0x1c00000.inv()
      }
      if ((defaults and 0x100) != 0) {
        dirty = dirty and 0xe000000.inv()
      }
      shownSecondText = secondText
      firstStyle = inputStyle
      firstModifier = firstTextModifier
      secondStyle = secondTextStyle
      secondWeight = secondFontWeight
      secondModifier = secondTextModifier
      dirty = if ((defaults and 0x200) != 0) dirty and 0x70000000.inv() else dirty
    } else {
      // Resolve the arguments flagged as defaulted.
      composer.u()
      if (secondTextDefault != 0) {
        // A defaulted second text is null, so only the first text is shown.
        shownSecondText = null
      } else {
        shownSecondText = secondText
      }
      if ((defaults and 4) != 0) {
        firstStyle = TextDefaults.defaultTextStyle.i
        dirty = dirty and 0x380.inv()
      } else {
        firstStyle = inputStyle
      }
      if ((defaults and 8) != 0) {
        firstSize = v1.i_2.d
        dirty = dirty and 0x1c00.inv()
      }
      if ((defaults and 0x10) != 0) {
        firstColor = composer.O(a0.o_2.a_5).g()
        dirty = dirty and 0xe000.inv()
      }
      if (fontWeightDefault != 0) {
        firstWeight = null
      }
      firstModifier = if (firstModifierDefault != 0) d1_2.k(d1_2.f(o0.g_2.a_2.v, 0.0f, 1), null, false, 3) else firstTextModifier
      if ((defaults and 0x80) != 0) {
        secondStyle = TextDefaults.defaultTextStyle.j
        dirty = dirty and 0x1c00000.inv()
      } else {
        secondStyle = secondTextStyle
      }
      if ((defaults and 0x100) != 0) {
        secondSize = v1.i_2.d
        dirty = dirty and 0xe000000.inv()
      }
      if ((defaults and 0x200) != 0) {
        secondColor = composer.O(a0.o_2.a_5).g()
        dirty = dirty and 0x70000000.inv()
      }
      secondWeight = if (secondWeightDefault != 0) null else secondFontWeight
      if (secondModifierDefault != 0) {
        secondModifier = d1_2.k(d1_2.f(o0.g_2.a_2.v, 0.0f, 1), null, false, 3)
      } else {
        secondModifier = secondTextModifier
      }
      columnModifier = if (modifierDefault != 0) o0.g_2.a_2.v else columnModifier
      composer.I()
    }
    // Column layout holding both texts.
    val columnFlags = (dirty1 shr 6) and 0xe
    composer.f(-1113031299)
    val policyFlags = columnFlags shr 3
    val measurePolicy = u.n_2.a(u.d_2.d, o0.a_2.a_3.f, composer, (policyFlags and 0x70) or (policyFlags and 0xe))
    composer.f(1376089335)
    val density = composer.O(i0_2.e_5)
    val layoutDirection: LayoutDirection = composer.O(i0_2.i_4)
    val nodeCompanion = f1.a_2.c_4
    val nodeFactory = f1.a_2.a_3.b_4
    val materializer = e1.n_2.a(columnModifier)
    val contentFlags = (((columnFlags shl 3) and 0x70) shl 9) and 0x1c00
    if (composer.J() !is c0.d_2) {
      e.c_2.x()
      throw NullPointerException()
    }
    composer.A()
    if (composer.p()) {
      composer.x(nodeFactory)
    } else {
      composer.s()
    }
    j0_2.a(composer, composer, "composer", nodeCompanion)
    g2_2.a(composer, measurePolicy, f1.a_2.a_3.e)
    g2_2.a(composer, density, f1.a_2.a_3.d_4)
    val skippableUpdater = a0.d_2.a(composer, layoutDirection, f1.a_2.a_3.f, composer, "composer", composer)
    materializer(skippableUpdater, composer, (contentFlags shr 3) and 0x70)
    composer.f(2058660585)
    composer.f(276693241)
    if (((((contentFlags shr 9) and 0xe) and 0xb) xor 2) == 0 && composer.B()) {
      composer.e()
    } else if ((((((columnFlags shr 6) and 0x70) or 6) and 0x51) xor 0x10) == 0 && composer.B()) {
      composer.e()
    } else {
      // Each branch passes its own key to composer.f, so a null and a non-null first text never
      // share a key; a null text renders nothing.
      if (firstText != null) {
        composer.f(364635314)
        // The fields are regrouped into the callee's argument order. firstTextModifier moves from
        // bits 19-21 to 4-6 and defaultTextColor from 13-15 to 7-9. inputStyle moves from bits 7-9
        // to 16-18 of the second word, the slot of the style argument. 32720 is 0x7FD0, bits 4 and
        // 6 to 14, the positions holding the null, 0 and false placeholders.
        a3_2.c(firstText, firstModifier, firstColor, firstSize, null, firstWeight, null, 0L, null, null, 0L, 0, false, 0, null, firstStyle, composer,
            (dirty and 0xe) or ((dirty shr 15) and 0x70) or ((dirty shr 6) and 0x380) or (dirty and 0x1c00) or (dirty and 0x70000),
            ((dirty shl 9) and 0x70000) or 0x40, 32720)
        composer.F()
      } else {
        composer.f(364635684)
        composer.F()
      }
      if (shownSecondText != null) {
        composer.f(364635715)
        // Same regrouping for the second text: secondText goes from bits 4-6 to 1-3,
        // secondTextColor from 28-30 to 7-9, secondTextSize from 25-27 to 10-12, and
        // secondFontWeight from dirty1 bits 1-3 to 16-18.
        a3_2.c(shownSecondText, secondModifier, secondColor, secondSize, null, secondWeight, null, 0L, null, null, 0L, 0, false, 0, null, secondStyle, composer,
            ((dirty shr 3) and 0xe) or (dirty1 and 0x70) or ((dirty shr 21) and 0x380) or ((dirty shr 15) and 0x1c00) or ((dirty1 shl 15) and 0x70000),
            ((dirty shr 6) and 0x70000) or 0x40, 32720)
        composer.F()
      } else {
        composer.f(364636035)
        composer.F()
      }
    }
    a0.e_2.a(composer)
  }
  // The lambda replays the resolved values, not the original arguments, with bit 0 of changed set
  // and the same defaults, so defaulted arguments are resolved again whenever the rerun reaches
  // the resolving branch.
  val scope: q1_2? = composer.N()
  if (scope != null) {
    scope.a { restartComposer: c0.g_2, _: Int ->
      textPair(firstText, shownSecondText, firstStyle, firstSize, firstColor, firstWeight,
          firstModifier, secondStyle, secondSize, secondColor, secondWeight,
          secondModifier, columnModifier, restartComposer, changed or 1, changed1, defaults)
    }
  }
}

fun textLine(
  text1: String?,
  modifier: o0.g_2?,
  inputStyle: v_2?,
  fontSize: Long,
  color: Long,
  fontWeight: n1.h_2?,
  parentComposer: c0.g_2,
  changed: Int,
  defaults: Int,
) {
  // Same flag layout as textPair with six fields, text1 at bits 1-3 through fontWeight at 16-18.
  var dirty = changed
  val composer = parentComposer.v(-179147708)
  if ((defaults and 1) != 0) {
    dirty = changed or 6
  } else if ((changed and 0xe) == 0) {
    dirty = (if (composer.K(text1)) 4 else 2) or changed
  }
  val modifierDefault = defaults and 2
  var textModifier = modifier
  if (modifierDefault != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x70) == 0) {
    dirty = dirty or (if (composer.K(modifier)) 32 else 16)
  }
  var style = inputStyle
  if ((changed and 0x380) == 0) {
    dirty = dirty or (if ((defaults and 4) == 0 && composer.K(inputStyle)) 256 else 128)
  }
  if ((changed and 0x1c00) == 0) {
    dirty = dirty or (if ((defaults and 8) == 0 && composer.l(fontSize)) 2048 else 1024)
  }
  if ((0xe000 and changed) == 0) {
    dirty = dirty or (if ((defaults and 0x10) == 0 && composer.l(color)) 16384 else 8192)
  }
  val fontWeightDefault = defaults and 0x20
  var weight = fontWeight
  if (fontWeightDefault != 0) {
    dirty = dirty or 0x30000
  } else if ((changed and 0x70000) == 0) {
    dirty = dirty or (if (composer.K(fontWeight)) 131072 else 65536)
  }
  var size = fontSize
  var textColor = color
  // 0x5b6db xor 0x12492 applies the textPair skip rule to these six fields.
  if (((0x5b6db and dirty) xor 0x12492) == 0 && composer.B()) {
    composer.e()
  } else {
    if ((changed and 1) != 0 && !composer.r()) {
      composer.t()
      if ((defaults and 4) != 0) {
        dirty = dirty and 0x380.inv()
      }
      if ((defaults and 8) != 0) {
        dirty = dirty and 0x1c00.inv()
      }
      if ((defaults and 0x10) != 0) {
        dirty = dirty and 0xe000.inv()
      }
    } else {
      composer.u()
      if (modifierDefault != 0) {
        textModifier = o0.g_2.a_2.v
      }
      if ((defaults and 4) != 0) {
        style = TextDefaults.defaultTextStyle.i
        dirty = dirty and 0x380.inv()
      }
      if ((defaults and 8) != 0) {
        size = v1.i_2.d
        dirty = dirty and 0x1c00.inv()
      }
      if ((defaults and 0x10) != 0) {
        textColor = composer.O(a0.o_2.a_5).g()
        dirty = dirty and 0xe000.inv()
      }
      if (fontWeightDefault != 0) {
        weight = null
      }
      composer.I()
    }
    // A null text1 renders nothing; the empty branch keeps its own key.
    if (text1 != null) {
      composer.f(-179147399)
      a3_2.c(text1, textModifier, textColor, size, null, weight, null, 0L, null, null, 0L, 0, false, 0, null, style, composer,
          (dirty and 0xe) or (dirty and 0x70) or ((dirty shr 6) and 0x380) or (dirty and 0x1c00) or (dirty and 0x70000),
          ((dirty shl 9) and 0x70000) or 0x40, 32720)
      composer.F()
    } else {
      composer.f(-179147095)
      composer.F()
    }
  }
  val scope: q1_2? = composer.N()
  if (scope != null) {
    scope.a { restartComposer: c0.g_2, _: Int ->
      textLine(text1, textModifier, style, size, textColor,
          weight, restartComposer, changed or 1, defaults)
    }
  }
}

fun annotatedTextLine(
  text: j1.a_2,
  modifier: o0.g_2?,
  fontSize: Long,
  color: Long,
  fontWeight: n1.h_2?,
  inputStyle: v_2?,
  inlineContent: Map<String, y.d_2>?,
  onTextLayout: ((t_2) -> Unit)?,
  parentComposer: c0.g_2,
  changed: Int,
  defaults: Int,
) {
  var dirty = changed
  val composer = parentComposer.v(-179147079)
  if ((defaults and 1) != 0) {
    dirty = changed or 6
  } else if ((changed and 0xe) == 0) {
    dirty = (if (composer.K(text)) 4 else 2) or changed
  }
  val modifierDefault = defaults and 2
  if (modifierDefault != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x70) == 0) {
    dirty = dirty or (if (composer.K(modifier)) 32 else 16)
  }
  if ((changed and 0x380) == 0) {
    dirty = dirty or (if ((defaults and 4) == 0 && composer.l(fontSize)) 256 else 128)
  }
  if ((changed and 0x1c00) == 0) {
    dirty = dirty or (if ((defaults and 8) == 0 && composer.l(color)) 2048 else 1024)
  }
  val fontWeightDefault = defaults and 0x10
  var weight = fontWeight
  if (fontWeightDefault != 0) {
    dirty = dirty or 0x6000
  } else if ((0xe000 and changed) == 0) {
    dirty = dirty or (if (composer.K(fontWeight)) 16384 else 8192)
  }
  var style = inputStyle
  if ((changed and 0x70000) == 0) {
    dirty = dirty or (if ((defaults and 0x20) == 0 && composer.K(inputStyle)) 131072 else 65536)
  }
  val inlineContentDefault = defaults and 0x40
  // Only the defaulted case marks inlineContent, with 2 at bits 19-21; a passed map is never
  // compared.
  if (inlineContentDefault != 0) {
    dirty = dirty or 0x80000
  }
  var layoutCallback = onTextLayout
  if ((0x1c00000 and changed) == 0) {
    dirty = dirty or (if ((defaults and 0x80) == 0 && composer.K(onTextLayout)) 8388608 else 4194304)
  }
  var size = fontSize
  var textColor = color
  var textModifier: o0.g_2?
  var content: Map<String, y.d_2>?
  if ((defaults.inv() and 0x40) == 0 && ((0x16db6db and dirty) xor 0x492492) == 0 && composer.B()) {
    composer.e()
    textModifier = modifier
    content = inlineContent
  } else {
    if ((changed and 1) != 0 && !composer.r()) {
      composer.t()
      if ((defaults and 4) != 0) {
        dirty = dirty and 0x380.inv()
      }
      if ((defaults and 8) != 0) {
        dirty = dirty and 0x1c00.inv()
      }
      if ((defaults and 0x20) != 0) {
        dirty = dirty and 0x70000.inv()
      }
      if (inlineContentDefault != 0) {
        dirty = dirty and 0x380000.inv()
      }
      if ((defaults and 0x80) != 0) {
        dirty = dirty and 0x1c00000.inv()
      }
      textModifier = modifier
      content = inlineContent
    } else {
      composer.u()
      if (modifierDefault != 0) {
        textModifier = o0.g_2.a_2.v
      } else {
        textModifier = modifier
      }
      if ((defaults and 4) != 0) {
        size = v1.i_2.d
        dirty = dirty and 0x380.inv()
      }
      if ((defaults and 8) != 0) {
        textColor = composer.O(a0.o_2.a_5).g()
        dirty = dirty and 0x1c00.inv()
      }
      weight = if (fontWeightDefault != 0) null else weight
      if ((defaults and 0x20) != 0) {
        style = TextDefaults.defaultTextStyle.i
        dirty = dirty and 0x70000.inv()
      }
      if (inlineContentDefault != 0) {
        // A defaulted map becomes an empty map, not null.
        content = emptyMap()
        dirty = dirty and 0x380000.inv()
      } else {
        content = inlineContent
      }
      if ((defaults and 0x80) != 0) {
        layoutCallback = DefaultOnTextLayout
        dirty = dirty and 0x1c00000.inv()
      }
      composer.I()
    }
    val shifted = dirty shl 3
    // Size sits before color in dirty, so color moves from bits 10-12 down to 7-9 and size from
    // 7-9 up to 10-12. onTextLayout goes from bits 22-24 to 16-18, and style from 16-18 to 19-21,
    // of the second word.
    a3_2.b(text, textModifier, textColor, size, null, weight, null, 0L, null, null, 0L, 0, false, 0, content, layoutCallback, style, composer,
        (dirty and 0xe) or (dirty and 0x70) or ((dirty shr 3) and 0x380) or (shifted and 0x1c00) or (shifted and 0x70000),
        ((dirty shr 6) and 0x70000) or 0x8040 or (0x380000 and shifted), 16336)
  }
  val scope: q1_2? = composer.N()
  if (scope != null) {
    scope.a { restartComposer: c0.g_2, _: Int ->
      annotatedTextLine(text, textModifier, size, textColor,
          weight, style, content, layoutCallback, restartComposer, changed or 1, defaults)
    }
  }
}
