/*
 * Robolectric tests for the client home, signing in a fresh client each time and driving
 * ClientMainActivity against the backend. Tests vary what the client has, a GOLD policy, a
 * subscription or nothing, then wait for the home's texts to load and check the greeting,
 * remaining days, benefits, unread badge and card. Others tap a story, an article or a benefit and
 * check where it leads, and one calls ArticleViewModel directly, reading each LiveData answer
 * through the answer helper.
 */
package app.norrivo.teleshendet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.activities.WebViewActivity;
import app.norrivo.teleshendet.client.ArticleViewModel;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.host.Screen;
import app.norrivo.teleshendet.model.ApiResponse;
import app.norrivo.teleshendet.ui.ClientMainActivity;
import app.norrivo.teleshendet.ui.story.StoryActivity;

/** E: the client home and its content (stories, articles, benefits). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set in setUp and used to build ArticleViewModel.
     */
    private TeleDocApp app;

    @Before
    public void setUp() {
        app = Host.app();
    }

    @Test
    public void homeShowsGreetingDaysLeftBenefitsStoriesArticlesUnreadCountAndCard() {
        Client c = Client.fresh();
        String serial = c.insure("GOLD");
        Host.backend().addSystemNotification(c.email, "First news", "https://www.example.com/1");
        Host.backend().addSystemNotification(c.email, "Second news", "https://www.example.com/2");
        ClientMainActivity a = Client.home();
        // Each waited text comes from a separate load, and all must appear before the texts are
        // read at once.
        Client.waitForText(a, "AL-" + serial);
        Client.waitForText(a, "Si ta mbroni veten nga gripi");
        Client.waitForText(a, "10% ulje për analizat");
        List<String> t = Screen.texts(a);
        assertTrue(t.toString(), t.contains(a.getString(R.string.hello) + ", Dita Berisha!"));
        assertTrue(t.toString(), t.contains(a.getString(R.string.your_subscription_expires_in) + " 365 " + a.getString(R.string.days)));
        // "2" is the unread badge for the two notifications added above.
        assertTrue(t.toString(), t.containsAll(List.of("Mirë se vini", "Kontroll vjetor falas", "Dita Berisha", "GOLD", "2")));
    }

    @Test
    public void withoutSubscriptionHomeShowsNoDaysLeftNoBenefitsNoBadge() {
        Client.fresh();
        ClientMainActivity a = Client.home();
        Client.waitForText(a, "Si ta mbroni veten nga gripi");
        // Absence cannot be waited for, so the test lets a fixed second pass for the other home
        // requests to answer before checking what is missing.
        long settled = System.currentTimeMillis() + 1000;
        Host.waitFor("the other answers", () -> System.currentTimeMillis() > settled);
        List<String> t = Screen.texts(a);
        assertFalse(t.toString(), t.stream().anyMatch(x -> x.startsWith(a.getString(R.string.your_subscription_expires_in))));
        assertTrue(t.toString(), t.contains(a.getString(R.string.you_have_no_subscription)));
        // Without a policy or subscription the card shortcut is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.card).getVisibility());
        assertFalse(t.contains("Kontroll vjetor falas"));
        assertEquals(View.GONE, a.findViewById(R.id.notifications_number).getVisibility());
    }

    @Test
    public void storyTapPlaysItsImageThenItsVideo() {
        Client.fresh();
        ClientMainActivity a = Client.home();
        Client.waitForText(a, "Mirë se vini");
        RecyclerView stories = a.findViewById(R.id.stories_recycler_view);
        // The first story row opens StoryActivity; the intent is taken from the recorded starts
        // and the story is built from it.
        stories.getChildAt(0).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), started.getComponent().getClassName());
        ShadowChoreographer.setPaused(true); // the 5 s of a picture pass only when the test says so
        StoryActivity s = Robolectric.buildActivity(StoryActivity.class, started).setup().get();
        Client.waitForText(s, "Mirë se vini");
        assertEquals(View.VISIBLE, s.findViewById(R.id.storyDisplayImage).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.storyDisplayVideo).getVisibility());
        // Going to the next item swaps the image view for the video view.
        s.findViewById(R.id.next).performClick();
        assertEquals(View.VISIBLE, s.findViewById(R.id.storyDisplayVideo).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.storyDisplayImage).getVisibility());
    }

    @Test
    public void articleTapOpensItsPage() {
        Client.fresh();
        ClientMainActivity a = Client.home();
        Client.waitForText(a, "Si ta mbroni veten nga gripi");
        RecyclerView articles = a.findViewById(R.id.worthy_info_recycler_view);
        // The first article row opens its page in WebViewActivity, with the article's address in
        // the URL extra.
        articles.getChildAt(0).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.example.com/articles/flu", started.getStringExtra(WebViewActivity.URL));
    }

    @Test
    public void benefitTapShowsTheBenefitAndItsLink() {
        Client c = Client.fresh();
        c.subscribe();
        ClientMainActivity a = Client.home();
        Client.waitForText(a, "10% ulje për analizat");
        RecyclerView benefits = a.findViewById(R.id.benefits_recycler_view);
        // The second benefit row is tapped; it opens the benefit screen within the same navigation
        // graph.
        benefits.getChildAt(1).performClick();
        assertEquals(R.id.benefit_fragment, Client.nav(a).getCurrentDestination().getId());
        Client.waitForText(a, "Ulje në laboratorët partnerë.");
        Client.click(a, R.id.benefit_details);
        assertEquals("https://www.example.com/benefits/lab",
                shadowOf(a).getNextStartedActivity().getStringExtra(WebViewActivity.URL));
    }

    @Test
    public void articleViewModelGetsArticleBenefitsAndBannersFromTheBackend() {
        Client c = Client.fresh();
        ArticleViewModel vm = new ArticleViewModel(app);
        assertEquals("https://www.example.com/articles/heart", answer(vm.getArticle(2)).article().url());
        // Before subscribing the client has no benefits; after subscribe below the same view model
        // returns 2.
        assertTrue(answer(vm.getMyBenefits()).benefits().isEmpty());
        assertTrue(answer(vm.getTopHomeBanner()).advertisement().image().url().endsWith("ad-home-top.png"));
        assertEquals("https://www.example.com/ads/bottom", answer(vm.getBottomHomeBanner()).advertisement().url());
        assertNotNull(answer(vm.getArticleBanner()).advertisement());
        c.subscribe();
        assertEquals(2, answer(vm.getMyBenefits()).benefits().size());
    }

    /**
     * observeForever makes the LiveData deliver without a lifecycle owner; the one-slot array lets
     * the lambda store the answer. A failed answer fails the test with the backend's error
     * message, and the data is cast to the caller's type unchecked.
     */
    private static <T> T answer(LiveData<ApiResponse<T>> live) {
        ApiResponse<?>[] got = new ApiResponse<?>[1];
        live.observeForever(r -> got[0] = r);
        Host.waitFor("an answer", () -> got[0] != null);
        assertTrue(got[0].isSuccessful ? "" : got[0].getError().message, got[0].isSuccessful);
        @SuppressWarnings("unchecked") T data = (T) got[0].getData();
        return data;
    }
}
