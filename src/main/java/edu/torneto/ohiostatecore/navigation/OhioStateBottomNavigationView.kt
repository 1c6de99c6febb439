package edu.torneto.ohiostatecore.navigation

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.bottomnavigation.BottomNavigationView

class OhioStateBottomNavigationView : BottomNavigationView {
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
	/**
	 * Runs after the superclass constructor, so any insets listener set there is cleared.
	 */
	init {
		// Removes the window-insets listener so insets are not applied to this view
		setOnApplyWindowInsetsListener(null)
	}
}
