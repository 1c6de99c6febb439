package app.rallavik

import app.analytics.AnalyticsTracker
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.cache.ArticleCache
import app.contact.readFromAssets
import app.osu.ui.TypedItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import edu.torneto.foryou.module.foryou.ForYouDetailViewModel
import edu.torneto.ohiostatecore.analytics.AnalyticsEventName
import edu.torneto.ohiostatecore.analytics.AnalyticsEventParameter
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen
import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles
import edu.torneto.ohiostatecore.rallavik.ArticleHeader
import edu.torneto.ohiostatecore.rallavik.RallaVikArticle
import edu.torneto.ohiostatecore.rallavik.RallaVikArticleJsonAdapter
import edu.torneto.ohiostatecore.rallavik.components.CategoryComponent
import edu.torneto.ohiostatecore.rallavik.components.CellComponent
import edu.torneto.ohiostatecore.rallavik.components.ContainerComponent
import edu.torneto.ohiostatecore.rallavik.components.RallaVikSource
import edu.torneto.ohiostatecore.rallavik.components.LinkComponent
import edu.torneto.ohiostatecore.rallavik.components.TableComponent
import edu.torneto.ohiostatecore.model.AbstractRowType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.UserPreferencesRepository
import java.util.Locale

object RallaVikUtility {
  /**
   * Generates a list of [TypedItem]s for a given [RallaVikArticle] by processing its components.
   *
   * @param article The Content Publisher article. If null, returns an empty list.
   * @param currentPage The current page number (used for paginated schedules).
   * @param excludeHeader If true, the article header will not be added to the list.
   * @param userPreferences User preferences repository for checklist persistence.
   * @param articleCache Article cache used to fetch linked articles.
   * @param scope Coroutine scope for async operations.
   * @return A list of [TypedItem]s representing the flattened article content and metadata.
   */
  suspend fun generateAbstractRowsForArticle(
    article: RallaVikArticle?,
    currentPage: Int,
    excludeHeader: Boolean,
    userPreferences: UserPreferencesRepository,
    articleCache: ArticleCache,
    scope: CoroutineScope
  ): MutableList<TypedItem> {
    val abstractRows = mutableListOf<TypedItem>()

    // A null article yields an empty mutable list, so callers can still append to it.
    if (article == null) return abstractRows

    // The header needs only a title; subtitle and thumbnail URL may be null.
    if (!excludeHeader && article.title != null) {
      val articleHeader = ArticleHeader(article.title, article.subtitle, article.metadata?.thumbnailURL)
      abstractRows.add(
        TypedItem(
          "header",
          AbstractRowType.ITEM.ordinal,
          articleHeader
        )
      )
    }

    val articleComponents = article.components
    if (articleComponents != null) {
      val componentRows = setupAbstractRowsForComponents(articleComponents, currentPage, userPreferences, articleCache, scope)
      abstractRows.addAll(componentRows)
    }

    return abstractRows
  }

  /**
   * Returns true if the given component is a CELL with layout "CHECKLIST".
   */
  fun isChecklistCell(component: ArticleComponent): Boolean {
    // The layout string may be lowercase, so uppercase it for comparison
    return component.role == ArticleComponentRoles.CELL &&
      component.layout.uppercase(Locale.ROOT) == RallaVikArticle.ArticleLayouts.CHECKLIST.name
  }

  /**
   * Loads or parses a RallaVikArticle from an identifier or JSON, updates the model and analytics.
   * - If articleIdentifier is present, fetches the article from cache, retrying once if nothing is returned.
   * - If articleIdentifier is missing, parses articleJson; if that yields no article, loads the
   *   not-found article from assets and tracks a view event for it.
   * - Updates the model's articleFlow and triggers analytics view event.
   */
  suspend fun setArticleUpFromFile(
    articleJson: String?,
    articleIdentifier: String?,
    showsSaved: Boolean,
    model: ForYouDetailViewModel,
    moshi: Moshi,
    analyticsTracker: AnalyticsTracker,
    screen: AnalyticsScreen,
    articleCache: ArticleCache,
    source: RallaVikSource,
    context: android.content.Context
  ) {
    // All loading, including the showsSaved writes, runs on the IO dispatcher; only the analytics
    // call for a found article and the flow update happen after returning.
    var viewTracked = false
    val article = withContext(Dispatchers.IO) {
      // Set before loading so every branch starts from the caller's value; the not-found paths
      // below may override it.
      model.includeSaved = showsSaved
      // A blank identifier counts as missing, so the JSON path is used instead of the cache.
      val fetched = if (articleIdentifier.isNullOrBlank()) {
        if (!articleJson.isNullOrBlank()) {
          // Moshi throws on malformed JSON rather than returning null, so only well-formed input
          // reaches the fallback checks below.
          RallaVikArticleJsonAdapter(moshi).fromJson(articleJson)
        } else {
          null
        }
      } else {
        articleCache.fetchArticle(articleIdentifier, source)?.value
      }
      if (fetched != null) {
        // An article whose identifier is "not_found_404" always gets showsSaved forced to true,
        // overriding the caller's value set above.
        if (fetched.identifier == "not_found_404") {
          model.includeSaved = true
        }
        fetched
      } else if (articleIdentifier.isNullOrBlank()) {
        // No identifier: load fallback/error article from assets
        val notFoundArticleJson = context.readFromAssets("json/articleNotFound.json")
        model.includeSaved = true
        val adapter: JsonAdapter<RallaVikArticle> = RallaVikArticleJsonAdapter(moshi)
        // The asset must be readable here; a null result from readFromAssets throws at the !!
        // instead of falling through to a null article.
        val fallback = adapter.fromJson(notFoundArticleJson!!)
        // Track view event
        if (fallback != null) {
          trackViewItem(analyticsTracker, fallback, screen)
          viewTracked = true
        }
        return@withContext fallback
      } else {
        // Fallback to cache (again)
        articleCache.fetchArticle(articleIdentifier, source)?.value
      }
    }
    if (article != null && !viewTracked) {
      trackViewItem(analyticsTracker, article, screen)
    }
    // Runs even when no article was found, so observers of articleFlow receive null in that case.
    model.articleFlow.value = article
  }

  /**
   * Recursively processes a list of [ArticleComponent]s and generates a corresponding list of [TypedItem]s
   * for use in a scrollable UI. Nested components, such as those inside containers or tables, are also processed.
   *
   * - Adds article links to the [articleCache] if found.
   * - Assigns processed abstract rows back to the component if it is a container.
   * - Handles checklist cells, containers, tables, and article links.
   *
   * @param articleComponents The list of components to process.
   * @param currentPage The current page number (for paginated tables).
   * @param userPreferences User preferences repository for checklist persistence.
   * @param articleCache Article cache for fetching and storing linked articles.
   * @param scope Coroutine scope for async operations.
   * @return A list of [TypedItem]s representing the flattened component tree.
   */
  suspend fun setupAbstractRowsForComponents(
    articleComponents: List<ArticleComponent?>,
    currentPage: Int,
    userPreferences: UserPreferencesRepository,
    articleCache: ArticleCache,
    scope: CoroutineScope,
  ): List<TypedItem> {
    val abstractRows: MutableList<TypedItem> = ArrayList()
    for (component in articleComponents) {
      if (component == null) continue
      val isCellChecklist = isChecklistCell(component)
      if (component.role == ArticleComponentRoles.TABLE) {
        val tableComponent = component as TableComponent
        // For this layout the table row itself is added first, then only one page of its CATEGORY
        // children is expanded into rows.
        if (tableComponent.layout == "orientationSchedule") {
          abstractRows.add(TypedItem("component", AbstractRowType.ITEM.ordinal, component))
          // if the list of components in the table are un-nested then we need to unnest it before proceeding
          val unNestedTableComponents: MutableList<ArticleComponent> = ArrayList()
          // The table must carry a non-null components list, otherwise this throws.
          for (tableComponentComp in tableComponent.components!!) {
            if (tableComponentComp.role == ArticleComponentRoles.CATEGORY) {
              unNestedTableComponents.add(tableComponentComp)
            }
          }

          // setup pagination - if the current page is over the limit set the current page to the first indice
          val currentPageIndex = if (currentPage < unNestedTableComponents.size) currentPage else 0
          // With no CATEGORY children, all of the table's components are shown unpaged; each
          // category used as a page must be a CategoryComponent with non-null components.
          var currentComponents =
            if (unNestedTableComponents.isNotEmpty()) (unNestedTableComponents[currentPageIndex] as CategoryComponent).components!!
            else tableComponent.components
          if (currentComponents != null) {
            for (tableSubComponent in currentComponents) {
              val isSubCellChecklist = isChecklistCell(tableSubComponent)
              // Same rule as at the top level: a checklist-layout component that isn't a
              // CellComponent produces no row.
              if (isSubCellChecklist) {
                val subChecklistItem = setupCellChecklistItem(tableSubComponent, userPreferences)
                if (subChecklistItem != null) {
                  abstractRows.add(subChecklistItem)
                }
              } else {
                // add sub-component to list
                abstractRows.add(
                  TypedItem(
                    "component",
                    AbstractRowType.ITEM.ordinal,
                    tableSubComponent
                  )
                )
              }
            }
          }
        } else {
          for (tableSubComponent in tableComponent.components!!) {
            val isSubCellChecklist = isChecklistCell(tableSubComponent)
            if (isSubCellChecklist) {
              val subChecklistItem = setupCellChecklistItem(tableSubComponent, userPreferences)
              if (subChecklistItem != null) {
                abstractRows.add(subChecklistItem)
              }
            } else if (tableSubComponent is ContainerComponent && tableSubComponent.role != ArticleComponentRoles.ARTICLE_LINK) {
              // the rows are built from the nested container's components and stored on it
              val tableContainer = tableSubComponent
              val tableContainerComponents = tableContainer.components
              if (tableContainerComponents != null) {
                val subAbstractRows = setupAbstractRowsForComponents(
                  tableContainerComponents, currentPage, userPreferences, articleCache, scope
                )
                tableContainer.componentRows = subAbstractRows
              }
              abstractRows.add(TypedItem("component", AbstractRowType.ITEM.ordinal, tableSubComponent))
            } else {
              if (isArticleLink(tableSubComponent)) {
                // try to add this article link to the article cache
                val articleLinkComponent = tableSubComponent as LinkComponent
                // The prefetch is launched in the caller's scope and not awaited, so the row is
                // added at once and the fetched result is discarded here.
                scope.launch {
                  articleCache.fetchArticle(articleLinkComponent.articleIdentifierFromURL ?: "", articleLinkComponent.source)
                }
              }
              abstractRows.add(TypedItem("component", AbstractRowType.ITEM.ordinal, tableSubComponent))
            }
          }
        }
      } else if (isCellChecklist) {
        // A null result means the component is not a CellComponent, and it is then left out of the
        // list entirely.
        val checklistItem = setupCellChecklistItem(component, userPreferences)
        if (checklistItem != null) {
          abstractRows.add(checklistItem)
        }
      } else if (component is ContainerComponent && component.role != ArticleComponentRoles.ARTICLE_LINK) {
        // containers
        val containerComponents = component.components
        if (containerComponents != null) {
          val subAbstractRows = setupAbstractRowsForComponents(
            containerComponents, currentPage, userPreferences, articleCache, scope
          )
          // Child rows are stored on the container itself rather than added to the returned list,
          // so nested children are not separate top-level rows.
          component.componentRows = subAbstractRows
        }
        abstractRows.add(TypedItem("component", AbstractRowType.ITEM.ordinal, component))
      } else {
        if (isArticleLink(component)) {
          // try to add this article link to the article cache
          val articleLinkComponent = component as LinkComponent
          // The prefetch is launched in the caller's scope and not awaited; this only warms the
          // cache, and the row is added without waiting.
          scope.launch {
              articleCache.fetchArticle(articleLinkComponent.articleIdentifierFromURL ?: "", articleLinkComponent.source)
          }
        }
        abstractRows.add(TypedItem("component", AbstractRowType.ITEM.ordinal, component))
      }
    }
    return abstractRows
  }

  /**
   * Processes a checklist cell component and returns a [TypedItem] for rendering.
   * Reads user preferences to determine if the checklist item is checked, and updates the component accordingly.
   *
   * @param component The [ArticleComponent] to process (should be a checklist cell).
   * @param userPreferences User preferences repository for checklist persistence.
   * @return A [TypedItem] for the checklist component, or null if not applicable.
   */
  suspend fun setupCellChecklistItem(
    component: ArticleComponent,
    userPreferences: UserPreferencesRepository
  ): TypedItem? {
    return withContext(Dispatchers.Default) {
      // Only CellComponent carries a checked flag; anything else yields null and the caller drops
      // it.
      if (component !is CellComponent) return@withContext null
      // The key is "CONTENT-PUBLISHER-CHECKLIST-" plus the cell identifier; whatever writes the
      // checked state must use the same key. A missing value reads as unchecked, and first() takes
      // only the current value.
      val isChecked = userPreferences.getPreference(booleanPreferencesKey("CONTENT-PUBLISHER-CHECKLIST-" + component.identifier))
        .first() ?: false
      // This mutates the component instance that is placed in the row, so the UI sees the stored
      // state.
      component.isChecked = isChecked
      TypedItem("component", AbstractRowType.ITEM.ordinal, component)
    }
  }

  /**
   * Returns true if the component is a LinkComponent, is an article, and has a non-blank articleIdentifierFromURL.
   */
  fun isArticleLink(component: ArticleComponent): Boolean {
    // An article link needs all three: a LinkComponent, flagged as an article, with a non-blank
    // identifier parsed from its URL.
    return component is LinkComponent &&
      component.isArticle &&
      !component.articleIdentifierFromURL.isNullOrBlank()
  }

  /**
   * Tracks a view analytics event for a RallaVikArticle and screen.
   *
   * @param analyticsTracker The analytics tracker instance.
   * @param ecArticle The Content Publisher article to track.
   * @param screen The AnalyticsScreen enum value for the current screen.
   */
  fun trackViewItem(
    analyticsTracker: AnalyticsTracker,
    ecArticle: RallaVikArticle,
    screen: AnalyticsScreen
  ) {
    // TYPE and CATEGORY are fixed strings; title, subtitle and author email are passed as they
    // are, including null.
    analyticsTracker.logEvent(
      AnalyticsEventName.VIEW_ITEM,
      screen,
      mapOf(
        AnalyticsEventParameter.TITLE to ecArticle.title,
        AnalyticsEventParameter.TYPE to "Article",
        AnalyticsEventParameter.IDENTIFIER to ecArticle.identifier,
        AnalyticsEventParameter.CATEGORY to "Article Category",
        AnalyticsEventParameter.SUBTITLE to ecArticle.subtitle,
        AnalyticsEventParameter.AUTHOR_EMAIL to ecArticle.authorEmail
      )
    )
  }
}
