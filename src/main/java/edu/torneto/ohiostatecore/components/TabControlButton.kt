/*
 * A StyledButton whose default look comes from the tabControlButtonStyle theme attribute.
 */
package edu.torneto.ohiostatecore.components

import android.content.Context
import android.util.AttributeSet
import edu.torneto.wellness.R
import buttons.StyledButton

class TabControlButton(context: Context, attrs: AttributeSet) :
    StyledButton(context, attrs, R.attr.tabControlButtonStyle)
