/*
 * Shows the user's contacts in a paged RecyclerView, fetched through
 * PatientsListViewModel.getMyContacts, and adds a search field. patientsList is created in
 * onCreate and passed to the adapter, so clearing it or adding to it changes the rows that are
 * shown. page, hasNext and query carry the paging state from one fetch to the next. Submitting a
 * search or closing the search view sets page back to 1, and the adapter's load-more callback asks
 * for the next page while hasNext holds. Tapping a row navigates to the medical cards screen with
 * the patient's id, name and phone.
 */
package app.norrivo.teleshendet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.adapter.PatientsRecyclerAdapter
import app.norrivo.teleshendet.databinding.PatientsListFragmentBinding
import app.norrivo.teleshendet.listener.OnLoadMoreListener
import app.norrivo.teleshendet.listener.PatientViewClickListener
import app.norrivo.teleshendet.ui.medical_card.MedicalCardsFragment
import app.norrivo.teleshendet.viewmodel.PatientsListViewModel
import com.example.GetMyContactsQuery

class PatientsListFragment : BaseFragment(), SearchView.OnQueryTextListener,
  PatientViewClickListener, OnLoadMoreListener,SearchView.OnCloseListener {

  /**
   * Set from pageInfo after each non-empty response; onLoadMore returns early while it is false.
   */
  private var hasNext = false
  /**
   * Next page to request. It moves to pageInfo().nextPage() only when another page exists, so
   * after the last page it keeps its previous value.
   */
  private var page = 1
  /**
   * Page size sent with every request.
   */
  private val pageLimit = 130
  private var query = ""
  /**
   * Created in onCreate, so it outlives the view. When it already holds rows, onViewCreated skips
   * the fetch. Elements are nullable so a null placeholder row can be inserted.
   */
  private lateinit var patientsList: ArrayList<GetMyContactsQuery.Node?>
  private lateinit var patientsRecyclerAdapter: PatientsRecyclerAdapter
  private lateinit var patientsListViewModel: PatientsListViewModel
  private lateinit var binding: PatientsListFragmentBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    patientsList = ArrayList()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = PatientsListFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  private fun getPatients(query: String) {
    // Captured before the asynchronous result arrives, because the observer may overwrite page
    // from pageInfo before the first-page check below reads it.
    val requestedPage = page
    patientsListViewModel.getMyContacts(query, page, pageLimit).observe(viewLifecycleOwner) {
      // Failed, null or empty responses leave the rows, hasNext and page unchanged and skip
      // setLoaded.
      if (!it.isSuccessful || it.data.myContacts() == null) return@observe
      val myContactsQryData = it.data.myContacts()!!
      if (myContactsQryData.nodes().size == 0) return@observe
      hasNext = myContactsQryData.pageInfo().hasNextPage()!!
      if (hasNext) page = myContactsQryData.pageInfo().nextPage()!!
      // The first page of a non-empty query replaces the rows; other pages append, which is how
      // later pages accumulate.
      if (query.isNotEmpty() && requestedPage == 1) patientsList.clear()
      patientsList.addAll(myContactsQryData.nodes())
      patientsRecyclerAdapter.setData(patientsList)
      patientsRecyclerAdapter.setLoaded()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    patientsListViewModel = ViewModelProvider(this)[PatientsListViewModel::class.java]
    binding.patientsRecyclerView.setHasFixedSize(true)
    binding.patientsRecyclerView.layoutManager = LinearLayoutManager(context)
    binding.patientsFilter.setOnQueryTextListener(this)
    binding.patientsFilter.setOnCloseListener(this)
    patientsRecyclerAdapter = PatientsRecyclerAdapter(patientsList, binding.patientsRecyclerView)
    binding.patientsRecyclerView.adapter = patientsRecyclerAdapter
    patientsRecyclerAdapter.setItemClickListener(this)
    patientsRecyclerAdapter.setOnLoadMoreListener(this)
    if (patientsList.isEmpty()) getPatients(query)
  }

  /**
   * Resetting page makes the response for the new term replace the rows. For example, submitting
   * "ann" after three pages have loaded requests page 1 of "ann", and the list is cleared before
   * the new rows are added.
   */
  override fun onQueryTextSubmit(query: String): Boolean {
    this.query = query
    page = 1
    getPatients(query)
    return false
  }

  override fun onQueryTextChange(query: String): Boolean {
    // Typing only filters through the adapter's Filter, and empty text is not passed to it. A
    // server request happens only on submit.
    if (query.isNotEmpty()) patientsRecyclerAdapter.filter.filter(query)
    return false
  }

  override fun onLoadMore() {
    // Paging passes the query field, the last submitted search or empty, so each page is appended
    // to the rows shown.
    if (!hasNext) return
    // Inserts a null row and removes it, with a matching notification for each, before the fetch.
    patientsList.add(null)
    patientsRecyclerAdapter.notifyItemInserted(patientsList.size - 1)
    patientsList.removeAt(patientsList.size - 1)
    patientsRecyclerAdapter.notifyItemRemoved(patientsList.size)
    getPatients(query)
  }

  override fun onItemClick(patient: GetMyContactsQuery.Node, id: Int, position: Int) {
    val patientFilesFragment: MedicalCardsFragment = MedicalCardsFragment()
    val bundle = Bundle()
    bundle.putInt("patient-id", patient.id())
    // Both casts use !!, so a null profile throws, and a profile of any other type fails the cast.
    bundle.putString(
      "patient-name",
      (patient.profile() as GetMyContactsQuery.AsClientProfile?)!!.name() + " " + (patient.profile() as GetMyContactsQuery.AsClientProfile?)!!.lastname()
    )
    bundle.putString("patient-numbe", getString(R.string.phone) + ": " + patient.phoneNumber())
    patientFilesFragment.arguments = bundle
    // The destination receives the id, name and phone string through the navigation action's
    // bundle.
    findNavController().navigate(R.id.action_navigate_patients_to_patient_files,bundle)
  }

  override fun onClose(): Boolean {
    // The list is cleared here because the empty-query reload does not clear on page 1 by itself.
    patientsList.clear()
    query = ""
    page = 1
    getPatients("")
    return false
  }

  companion object {
    const val TAG = "PatientsListFragment"
  }
}
