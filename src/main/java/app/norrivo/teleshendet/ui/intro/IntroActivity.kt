/*
 * Uses a ViewPager2 as the entire content view; its adapter puts the language picker at position 0
 * and one picture page per PAGE_IMAGES entry after it. The choice lives only in selectedLanguage
 * until Continue calls applyLanguage, which stores it, resyncs the app's client headers and
 * locale, and sets languageChanged. Both holder kinds move on through showNextPage. Past the last
 * position it calls finishIntro, which reads languageChanged to decide whether OnBoardingActivity
 * is restarted before this activity closes.
 */
package app.norrivo.teleshendet.ui.intro

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.TeleDocApp
import app.norrivo.teleshendet.activities.BaseActivity
import app.norrivo.teleshendet.activities.OnBoardingActivity
import app.norrivo.teleshendet.databinding.FragmentIntroLanguageBinding
import app.norrivo.teleshendet.databinding.FragmentIntroPageBinding
import app.norrivo.teleshendet.tool.LocalStorage

/**
 * First-launch introduction: a language page, then picture pages. Tapping a picture page goes on;
 * after the last one the intro closes, back to OnBoardingActivity. When the language was changed,
 * OnBoardingActivity is started again so its texts follow the new language.
 */
class IntroActivity : BaseActivity() {

    private lateinit var viewPager: ViewPager2
    /**
     * Holds "sq" or "en"; it is set in onCreate before the adapter binds any holder.
     */
    private var selectedLanguage: String = ""
    private var languageChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        // Any stored code other than "en", including none, falls back to Albanian, so the picker
        // always starts with exactly one checked language; e.g. "de" gives "sq".
        selectedLanguage = if (LocalStorage.getInstance().languageCode == LANGUAGE_EN) LANGUAGE_EN
        else LANGUAGE_SQ

        viewPager = ViewPager2(this)
        viewPager.adapter = IntroAdapter()
        setContentView(viewPager)
    }

    private fun applyLanguage() {
        val storage = LocalStorage.getInstance()
        // Writes only on a real change, so Continue with the language already stored leaves
        // languageChanged false and the intro just closes at the end.
        if (storage.languageCode != selectedLanguage) {
            storage.languageCode = selectedLanguage
            (application as TeleDocApp).syncOkHttpClientHeaders()
            updateLocale()
            languageChanged = true
        }
    }

    private fun showNextPage() {
        val next = viewPager.currentItem + 1
        // With three images itemCount is 4; from position 3, next is 4, which is not below 4, so
        // the intro ends.
        if (next < viewPager.adapter!!.itemCount) {
            viewPager.currentItem = next
        } else {
            finishIntro()
        }
    }

    private fun finishIntro() {
        if (languageChanged) {
            // CLEAR_TOP without SINGLE_TOP finishes an existing OnBoardingActivity in the task and
            // creates it anew, so its texts are built again in the new locale.
            startActivity(
                Intent(this, OnBoardingActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        finish()
    }

    private inner class IntroAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Only position 0 is the picker; every later position is a picture page.
         */
        override fun getItemViewType(position: Int): Int =
            if (position == 0) TYPE_LANGUAGE else TYPE_PAGE

        override fun getItemCount(): Int = 1 + PAGE_IMAGES.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_LANGUAGE)
                LanguageHolder(FragmentIntroLanguageBinding.inflate(inflater, parent, false))
            else
                PageHolder(FragmentIntroPageBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is LanguageHolder -> holder.bind()
                is PageHolder -> holder.bind(PAGE_IMAGES[position - 1])
            }
        }
    }

    private inner class LanguageHolder(val binding: FragmentIntroLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Called on every bind so a rebound holder shows the current selectedLanguage, not the
            // one it last displayed.
            showSelection()
            // Flag and label share one listener per language, so tapping either selects it.
            val selectAlbanian = View.OnClickListener {
                selectedLanguage = LANGUAGE_SQ
                showSelection()
            }
            val selectEnglish = View.OnClickListener {
                selectedLanguage = LANGUAGE_EN
                showSelection()
            }
            binding.flagAlbButton.setOnClickListener(selectAlbanian)
            binding.albLabel.setOnClickListener(selectAlbanian)
            binding.flagEnButton.setOnClickListener(selectEnglish)
            binding.enLabel.setOnClickListener(selectEnglish)
            // The choice is committed only here; flag taps alone change just the check marks.
            binding.continueIntro.setOnClickListener {
                applyLanguage()
                showNextPage()
            }
        }

        private fun showSelection() {
            // INVISIBLE keeps the mark's space in the layout, so showing the other one does not
            // shift the row.
            binding.selectAlb.visibility =
                if (selectedLanguage == LANGUAGE_SQ) View.VISIBLE else View.INVISIBLE
            binding.selectEn.visibility =
                if (selectedLanguage == LANGUAGE_EN) View.VISIBLE else View.INVISIBLE
        }
    }

    private inner class PageHolder(val binding: FragmentIntroPageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(imageRes: Int) {
            binding.introImage.setImageResource(imageRes)
            binding.root.setOnClickListener { showNextPage() }
        }
    }

    companion object {
        private const val LANGUAGE_SQ = "sq"
        private const val LANGUAGE_EN = "en"
        private const val TYPE_LANGUAGE = 0
        private const val TYPE_PAGE = 1
        /**
         * The order here is the page order, and the array's size sets how many picture pages
         * follow the picker.
         */
        private val PAGE_IMAGES = intArrayOf(
            R.drawable.event_cover,
            R.drawable.placeholder_doctor,
            R.drawable.card_teleshendet
        )
    }
}
