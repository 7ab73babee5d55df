/*
 * Shows the details of one benefit. onCreate reads the id from the arguments, onCreateView
 * inflates the binding, and onViewCreated styles the header, wires the back and details buttons,
 * then observes the view model's benefit data to fill the title, description and image. The
 * observer and the details click listener share benefitUrl: the observer writes it and the
 * listener passes it to clickUrl.
 */
package app.norrivo.teleshendet.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.client.ArticleViewModel
import app.norrivo.teleshendet.databinding.FragmentBenefitBinding
import app.norrivo.teleshendet.tool.clickUrl
import com.bumptech.glide.Glide

class BenefitFragment : Fragment() {

    private lateinit var binding : FragmentBenefitBinding

    private lateinit var articleViewModel : ArticleViewModel
    private var benefitId : Int? = null
    /**
     * Stays empty until the observer stores a non-empty external URL, so a click before that
     * passes the empty string to clickUrl.
     */
    private var benefitUrl : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt yields 0 when the key is absent, so benefitId is never null after this
        // line, and requireArguments throws if the fragment has no arguments.
        benefitId = requireArguments().getInt(BENEFIT_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       binding = FragmentBenefitBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        articleViewModel = ViewModelProvider(this).get(ArticleViewModel::class.java)

        binding.header.headerBack.setColorFilter(Color.WHITE)
        binding.header.headerBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.header.headerTitle.setTextColor(Color.WHITE)
        binding.header.headerTitle.text = getString(R.string.promotion)

        binding.benefitDetails.setOnClickListener {
            clickUrl(requireActivity(), benefitUrl)
        }

        // Tied to viewLifecycleOwner so updates stop with the view; each !! below throws if the
        // benefit, its image, the image URL or the external URL is null.
        articleViewModel.geBenefit(benefitId).observe(viewLifecycleOwner) {
            binding.benefitTitle.text = it.data.benefit()!!.title()
            binding.benefitDescription.text = it.data.benefit()!!.description()
            Glide.with(binding.root).load(it.data.benefit()!!.image()!!.url()).into(binding.benefitImage)
            val externalUrl = it.data.benefit()!!.externalURL()!!
            // The details button is only shown when the benefit links somewhere
            if (externalUrl.isNotEmpty()) {
                benefitUrl = externalUrl
                binding.benefitDetails.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val BENEFIT_ID = "benefit_id"
    }

}
