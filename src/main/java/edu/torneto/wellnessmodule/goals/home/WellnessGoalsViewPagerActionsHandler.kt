package edu.torneto.wellnessmodule.goals.home

import goals.home.DateListener

/**
 * The pager is the day pages' date listener: a day picked on a page's bar chart moves the pager.
 */
typealias WellnessGoalsViewPagerActionsHandler = DateListener
