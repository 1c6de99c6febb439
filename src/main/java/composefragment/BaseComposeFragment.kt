package composefragment

import app.fragment.HiltInjectedFragment
import edu.torneto.developer.markdown.MarkdownTestFragment

/** The Hilt base of MarkdownTestFragment: injects through the fragment component. */
abstract class BaseComposeFragment : HiltInjectedFragment() {
    override fun inject(component: Any) {
        when (this) {
            is MarkdownTestFragment -> (component as MarkdownTestFragmentInjector).injectMarkdownTestFragment(this)
        }
    }
}

/** The fragment component's inject method for MarkdownTestFragment. */
interface MarkdownTestFragmentInjector {
    fun injectMarkdownTestFragment(fragment: MarkdownTestFragment)
}
