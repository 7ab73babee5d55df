/*
 * Builds the client home screen: a greeting, navigation buttons, a profile picture, and sections
 * filled from view-model LiveData (subscription expiry and benefits, stories, articles, an
 * unread-notification badge and a health insurance card). The binding is inflated in onCreateView
 * before onViewCreated touches any view. Each observer runs on viewLifecycleOwner, so updates stop
 * when the view is destroyed. Stories report clicks back to this fragment, which opens
 * StoryActivity. The Glide image request is cleared in onDestroyView while the binding still
 * exists.
 */
package app.norrivo.teleshendet.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.TeleDocApp
import app.norrivo.teleshendet.adapter.ArticlesAdapter
import app.norrivo.teleshendet.adapter.BenefitsAdapter
import app.norrivo.teleshendet.adapter.StoryAdapter
import app.norrivo.teleshendet.client.ArticleViewModel
import app.norrivo.teleshendet.client.ProfileViewModel
import app.norrivo.teleshendet.databinding.FragmentClientHomeBinding
import app.norrivo.teleshendet.fragment.BaseFragment
import app.norrivo.teleshendet.listener.ItemClickListener
import app.norrivo.teleshendet.tool.LocalStorage
import app.norrivo.teleshendet.tool.clickUrl
import app.norrivo.teleshendet.ui.story.StoryActivity

import com.bumptech.glide.Glide
import com.example.StoriesQuery
import com.example.type.HealthInsuranceCardType

import java.util.Locale

/**
 * The fragment implements ItemClickListener itself so it can be handed to StoryAdapter as the
 * click target for stories.
 */
class ClientHomeFragment : BaseFragment(), ItemClickListener {

    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var articleViewModel: ArticleViewModel

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentClientHomeBinding

    /**
     * Replaced with a new StoryAdapter each time the stories LiveData emits.
     */
    private lateinit var adapter: StoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent is required because the fragment framework attaches the
        // returned root view itself.
        binding = FragmentClientHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) scopes both view models to this fragment, so they are not shared
        // with the host activity or with other fragments.
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        articleViewModel = ViewModelProvider(this)[ArticleViewModel::class.java]

        // Builds "<hello>, <full name>!" by string concatenation, which is why SetTextI18n is
        // suppressed.
        binding.title.text =
            "${getString(R.string.hello)}, ${LocalStorage.getInstance().getClientFullName()}!"

        binding.notificationsBell.setOnClickListener {
            findNavController().navigate(R.id.action_navigate_client_home_to_notifications)
        }

        LocalStorage.getInstance().getMyAccount()
        binding.subTitle.setOnClickListener {
            findNavController().navigate(R.id.action_navigate_client_home_to_subscription)
        }

        // Loading is tied to this fragment's lifecycle and is cleared when its view is destroyed.
        // The timeout is 60000 ms, which is 60 s. The same placeholder shows while
        // loading and on failure.
        Glide.with(this)
            .load(LocalStorage.getInstance().getProfilePictureURL())
            .placeholder(R.drawable.placeholder_male)
            .error(R.drawable.placeholder_male)
            .timeout(60000)
            .into(binding.profileImage)

        // Sets up a horizontal layout manager for stories now; their adapter is attached only when
        // story data arrives.
        binding.storiesRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        binding.card.setOnClickListener {
            findNavController().navigate(R.id.action_navigate_client_home_to_card)
        }
        // This view is looked up with findViewById on the root rather than through the binding.
        view.findViewById<View>(R.id.home_events).setOnClickListener {
            findNavController().navigate(R.id.action_navigate_client_home_to_events)
        }
        // Only the first subscription drives the expiry text. For example, remainingDays 12 gives
        // "<expires text> 12 <days>" in the app's blue. At 0 or below, the text and colour stay as
        // the layout defines them. An empty list skips the benefits block, leaving that section as
        // laid out.
        profileViewModel.mySubscriptions.observe(viewLifecycleOwner) { response ->
            if (response.isSuccessful) {
                if (response.data!!.mySubscriptions().isNotEmpty()) {
                    val remainingDays = response.data!!.mySubscriptions()[0].remainingDays()
                    if (remainingDays > 0) {
                        binding.subTitle.setTextColor(resources.getColor(R.color.norrivo_blue, null))
                        binding.subTitle.text = String.format(
                            Locale.getDefault(),
                            "%s %d %s",
                            getString(R.string.your_subscription_expires_in),
                            remainingDays,
                            getString(R.string.days)
                        )
                    }

                    response.data!!.mySubscriptions()[0].tier().benefits()
                    // Collects benefits from the tiers of every subscription without removing
                    // duplicates, so tiers with 3 and 2 benefits yield 5 items.
                    val benefits : ArrayList<com.example.MySubscriptionsQuery.Benefit> = ArrayList()
                    for (benefit in response.data!!.mySubscriptions()){
                        benefits.addAll(benefit.tier().benefits())
                    }
                    binding.benefitsRecyclerView.layoutManager =
                        LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    val benefitsAdapter = BenefitsAdapter(requireContext(), benefits)
                    // The adapter-supplied id is forwarded as "benefit_id", and the position is
                    // ignored.
                    benefitsAdapter.itemClickListener = object : ItemClickListener {
                        override fun onItemClick(id: Int, position: Int) {
                            findNavController().navigate(
                                R.id.action_navigate_client_home_to_benefit,
                                bundleOf("benefit_id" to id)
                            )
                        }

                    }
                    binding.benefitsRecyclerView.adapter = benefitsAdapter
                    // The adapter is still attached, but an empty list hides both the list and its
                    // title.
                    if (benefits.isEmpty()){
                        binding.benefitsRecyclerView.visibility = View.GONE
                        binding.myBenefitsTitle.visibility = View.GONE
                    }
                }
            } else {
                // Any failure shows its message as a short toast, whatever the cause.
                Toast.makeText(
                    context,
                    response.error.message,
                    Toast.LENGTH_SHORT
                ).show()
                // Identification errors end the session
                if (response.error.message.contains("ident")) {
                    (requireActivity().application as TeleDocApp).logOut()
                    // After logging out, finishing the activity closes the home screen along with
                    // this fragment.
                    requireActivity().finish()
                }
            }
        }
        profileViewModel.stories.observe(viewLifecycleOwner) { response ->
            if (response.isSuccessful) {
                // Only stories with at least one item are kept. Of 4 stories where one has no
                // items, 3 are shown.
                val stories = ArrayList<StoriesQuery.Story>()
                for (story in response.data!!.stories())
                    if (story.items().isNotEmpty())
                        stories.add(story)
                // Passing this makes story taps arrive at the fragment's onItemClick below.
                adapter = StoryAdapter(context, stories, this)
                binding.storiesRecyclerView.adapter = adapter
            }
        }
        articleViewModel.myArticles.observe(viewLifecycleOwner) { response ->
            if (response.isSuccessful) {
                binding.worthyInfoRecyclerView.layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                // This local adapter shadows the stories field. The click handler reads the
                // article at the tapped position and ignores a null url.
                val adapter = ArticlesAdapter(requireContext(), response.data!!.myArticles())
                adapter.setItemClickListener(object : ItemClickListener {
                    override fun onItemClick(id: Int, position: Int) {
                        val url = adapter.getArticleItem(position).url()
                        if (url != null)
                            clickUrl(requireActivity(), url)
                    }

                })
                binding.worthyInfoRecyclerView.adapter = adapter
            }
        }

        // The badge appears only for a positive unread count. This observer sets it visible but
        // never hides it again.
        profileViewModel.getNotifications(1, 50).observe(viewLifecycleOwner) {
            if (it.isSuccessful) {
                val unreadCount = it.data!!.notifications().unreadCount()
                if (unreadCount > 0) {
                    binding.notificationsNumber.visibility = View.VISIBLE
                    binding.notificationsNumber.text = unreadCount.toString()
                }
            }
        }

        profileViewModel.getHealthCard().observe(viewLifecycleOwner) {
            if (it.isSuccessful) {
                // A successful response with no card returns early and leaves the card's
                // visibility unchanged. A failed response hides both the card and its title.
                val card = it.data!!.myHealthInsuranceCard() ?: return@observe
                binding.card.visibility = View.VISIBLE
                binding.cardHolderName.text = card.client()
                binding.cardNumber.text = card.cardNumber()
                binding.cardType.text = card.type().rawValue()
                // Each known card type gets its own background. Any other value falls through to
                // the default card image.
                when (card.type()) {
                    HealthInsuranceCardType.GOLD -> binding.cardBackground.setImageResource(R.drawable.card_gold)
                    HealthInsuranceCardType.STANDARD -> binding.cardBackground.setImageResource(R.drawable.card_standard)
                    HealthInsuranceCardType.SILVER -> binding.cardBackground.setImageResource(R.drawable.card_silver)
                    else -> binding.cardBackground.setImageResource(R.drawable.card_teleshendet)
                }
                // The validity value is shown in whatever form its toString produces.
                binding.cardValidDate.text = card.validity().toString()
            } else {
                binding.healthCardTitle.visibility = View.GONE
                binding.card.visibility = View.GONE
            }
        }
    }

    /**
     * Only the tapped position is passed to StoryActivity as "position"; the id argument is
     * unused.
     */
    override fun onItemClick(id: Int, position: Int) {
        startActivity(Intent(context, StoryActivity::class.java).putExtra("position", position))
    }

    override fun onDestroyView() {
        // The Glide request is cleared before super.onDestroyView, while binding.profileImage is
        // still reachable.
        Glide.with(this).clear(binding.profileImage)
        super.onDestroyView()
    }

}
