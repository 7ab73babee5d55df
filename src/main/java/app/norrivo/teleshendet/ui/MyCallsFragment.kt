/*
 * Shows the user's calls in a list that grows as the user scrolls. onViewCreated resets the paging
 * state, makes this fragment the adapter's click, long-click and load-more listener, and requests
 * the first page. Each successful loadCalls reply appends its items to the list and moves page on
 * from the server's page info. A tap opens the call's details, and a long press asks the view
 * model to end that call.
 */
package app.norrivo.teleshendet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.adapter.MyCallsAdapter
import app.norrivo.teleshendet.databinding.FragmentMyCallsBinding
import app.norrivo.teleshendet.doctor.MyCallsViewModel
import app.norrivo.teleshendet.fragment.BaseFragment
import app.norrivo.teleshendet.listener.OnLoadMoreListener
import app.norrivo.teleshendet.tool.LocalStorage

import com.example.MyCallsQuery
import com.example.PaginatedCallQuery

class MyCallsFragment : BaseFragment(), MyCallsAdapter.CallItemClickListener,
    MyCallsAdapter.ItemLongClickListener, OnLoadMoreListener {
    private lateinit var binding: FragmentMyCallsBinding
    private lateinit var adapter: MyCallsAdapter
    var noItems: TextView? = null
    private val paginatedCalls: MutableList<Any?> = ArrayList()
    /**
     * Set from the server's hasNextPage after each successful load; while it is false, onLoadMore
     * returns without sending a request.
     */
    var hasNext = true
    /**
     * The page the next request asks for. It starts at 1 and is replaced by the server's nextPage,
     * so a reply with nextPage 2 makes the following load ask for page 2.
     */
    var page = 1
    var pageLimit = 30
    private lateinit var myCallsViewModel: MyCallsViewModel
    /**
     * Nothing sets this back to true, so once hidden, every later view of this fragment uses the
     * second header.
     */
    private var shouldShowHeader = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyCallsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myCallsViewModel = ViewModelProvider(this).get(MyCallsViewModel::class.java)
        binding.header.headerBack.setOnClickListener { v -> Navigation.findNavController(v).navigateUp() }
        binding.header.headerTitle.text = getString(R.string.my_calls)
        // The back button and title above are still wired in this case, but they are not visible.
        if (!shouldShowHeader) {
            binding.header.root.visibility = View.GONE
            binding.secondHeader.visibility = View.VISIBLE
        }
        binding.seeAll.setOnClickListener { findNavController().navigate(R.id.call_to_calls_history) }
        // The fragment can outlive its view, and this list would still hold items from the
        // previous view: the new view starts again from the first page.
        paginatedCalls.clear()
        page = 1
        hasNext = true
        // The layout manager is set first: the adapter's load-more listener reads the one it finds.
        binding.myCallsRecycler.layoutManager = LinearLayoutManager(context)
        // The adapter gets this same list instance, so items that loadCalls appends show up after
        // the notify calls without being passed in again.
        adapter = MyCallsAdapter(context, paginatedCalls, binding.myCallsRecycler)
        adapter.setClickListener(this)
        adapter.setLongClickListener(this)
        adapter.setOnLoadMoreListener(this)
        binding.myCallsRecycler.adapter = adapter
        loadCalls()
    }

    override fun onCallItemClick(view: View, position: Int, callId: Int) {
        findNavController().navigate(R.id.action_my_calls_to_call_details, bundleOf("id" to callId))
    }

    override fun onItemLongClick(view: View, position: Int, callId: Int) {
        // The observer is tied to the view's lifecycle. Only a successful reply shows a toast; a
        // failed one is silent, and the list is not reloaded in either case.
        myCallsViewModel.terminateCall(callId).observe(viewLifecycleOwner) { response ->
            if (response.isSuccessful) {
                Toast.makeText(context, R.string.call_ended, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shows and drops a loading entry, then requests the next page if the server reported one.
     */
    override fun onLoadMore() {
        if (!hasNext) return
        paginatedCalls.add(null)
        adapter.notifyItemInserted(paginatedCalls.size - 1)
        paginatedCalls.removeAt(paginatedCalls.size - 1)
        adapter.notifyItemRemoved(paginatedCalls.size)
        loadCalls()
    }

    private fun loadCalls() {
        val isDoctor = LocalStorage.getInstance().isDoctor
        // The role is read again on every load. Doctors use the paginated calls query and everyone
        // else uses their own calls query, but both branches update hasNext, page and the list in
        // the same way.
        if (isDoctor) {
            myCallsViewModel.getPaginatedCalls(page, pageLimit).observe(
                viewLifecycleOwner
            ) { calls ->
                if (calls.isSuccessful) {
                    hasNext = calls.data.calls().pageInfo().hasNextPage()!!
                    // page moves on only when another page exists. After the last page it keeps
                    // its old value, and hasNext alone stops further loads.
                    if (hasNext) {
                        page = calls.data.calls().pageInfo().nextPage()!!
                    }
                    paginatedCalls.addAll(calls.data.calls().nodes())
                    adapter.notifyDataSetChanged()
                    // Called only after the new items are in the list and the adapter has been
                    // notified.
                    adapter.setLoaded()
                }
            }
        } else {
            myCallsViewModel.getMyCalls(page, pageLimit).observe(viewLifecycleOwner) { calls ->
                if (calls.isSuccessful) {
                    hasNext = calls.data.myCalls().pageInfo().hasNextPage()!!
                    if (hasNext) {
                        page = calls.data.myCalls().pageInfo().nextPage()!!
                    }
                    paginatedCalls.addAll(calls.data.myCalls().nodes())
                    adapter.notifyDataSetChanged()
                    adapter.setLoaded()
                }
            }
        }
    }

    /**
     * Only takes effect if it is called before onViewCreated runs, since the flag is read there.
     */
    fun hideHeader() {
        shouldShowHeader = false
    }
}
