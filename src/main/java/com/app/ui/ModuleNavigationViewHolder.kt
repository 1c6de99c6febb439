package com.app.ui

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import developer.DeveloperCallbacks
import viewbinding.TextButtonBinding

/** A developer row shown as a text button: a link to another screen or one of the row actions. */
class ModuleNavigationViewHolder(binding: TextButtonBinding, @JvmField val listener: DeveloperCallbacks) :
    RecyclerView.ViewHolder(binding.root) {
    val button = binding.contentView as Button
}
