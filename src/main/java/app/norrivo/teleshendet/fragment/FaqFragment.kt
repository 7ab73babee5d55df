/*
 * Shows the FAQ screen: a header with a back button, an expandable list of questions and a search
 * box that filters them. Once the view exists, the fragment observes `FaqViewModel.faqs`. Each
 * successful response builds a new `FaqAdapter` from `frequentlyAskedQuestions()` and attaches it
 * to the list. Search text goes to that adapter's filter. Because the adapter only exists after
 * the first successful response, the query callbacks check that it has been set before using it.
 */
package app.norrivo.teleshendet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.adapter.FaqAdapter
import app.norrivo.teleshendet.databinding.FaqFragmentBinding
import app.norrivo.teleshendet.model.ApiResponse
import com.example.FaqQuery

/**
 * Both the framework and AppCompat `OnQueryTextListener` declare the same two methods, so one pair
 * of overrides serves either kind of `SearchView`.
 */
class FaqFragment : BaseFragment(), SearchView.OnQueryTextListener,
    androidx.appcompat.widget.SearchView.OnQueryTextListener {
    private lateinit var faqViewModel: FaqViewModel
    private lateinit var binding: FaqFragmentBinding
    /**
     * This is assigned only inside the observer, after a successful response, and stays
     * uninitialized until then.
     */
    private lateinit var expandableListAdapter: FaqAdapter

    companion object {
        const val TAG = "FaqFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FaqFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // header back button
        binding.header.headerBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // header title text
        binding.header.headerTitle.text = getString(R.string.faq)


        faqViewModel = ViewModelProvider(this)[FaqViewModel::class.java]

        // Failed responses change nothing, so the list keeps whatever it showed before.
        faqViewModel.faqs.observe(viewLifecycleOwner){ response: ApiResponse<FaqQuery.Data> ->

            if(response.isSuccessful){
                val responseData = response.data as FaqQuery.Data
                expandableListAdapter = FaqAdapter(context, responseData.frequentlyAskedQuestions())

                binding.expandableListView.setAdapter(expandableListAdapter)
            }
        }

        // the Search View to filter the questions
        binding.faqFilter.setOnQueryTextListener(this)

    }

    /**
     * Returning false lets the `SearchView` carry out its default submit action after filtering.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        if (::expandableListAdapter.isInitialized) expandableListAdapter.filter.filter(query)
        return false
    }

    override fun onQueryTextChange(query: String): Boolean {
        // Filtering runs on every keystroke, and keystrokes typed before the data has loaded are
        // simply ignored.
        if (::expandableListAdapter.isInitialized) expandableListAdapter.filter.filter(query)
        return false
    }

}
