/*
 * Tests the Training tab and the screens it opens, against a MockWebServer on port 8089.
 * TrainingTabTest holds the steps shared by these tests: opening the tab, finding views on the nav
 * host's current screen, reading list contents without ad rows, and tapping rows or menu entries.
 * TrainingTest's server answers each request from the served map by its idCategory parameter. A
 * test therefore changes the next reply by replacing a map entry, and anything unmapped gets a
 * 404. TrainingMapperTest decodes the same GAMES JSON without the app, to check the mapping on its
 * own.
 */
package com.talnetra.dog

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ActivityScenario
import com.data.constants.TrainingConstant
import com.data.entities.TrainingResponseEntity
import com.domain.models.Training
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sentineldev.dogtranslator.R
import com.talnetra.dog.presentation.main.MainActivity
import com.talnetra.dog.util.prefManager.PrefManager
import com.talnetra.profit.ads.AdsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ListItem
import unnamed.TrainingEntityMapper
import unnamed.TrainingResponseMapper

/** Two trainings of the games category as the training server sends them. */
private const val GAMES = """{"success": true, "data": [
    {"_id": "g1", "name": "Fetch", "image": "file:///android_asset/training_images/icon_game.jpeg",
     "description": "Bring the ball back.", "examInstructions": "Five times in a row.",
     "videoExamples": ["http://localhost:8089/videos/fetch-1", "http://localhost:8089/videos/fetch-2"]},
    {"_id": "g2", "name": "Hide and seek", "image": "file:///android_asset/training_images/icon_game.jpeg",
     "description": "Find me.", "examInstructions": null, "videoExamples": ["http://localhost:8089/videos/hide"]}]}"""

/** Shared steps for the screens reached from the Training tab (also used by FoodArticleTest). */
abstract class TrainingTabTest : AppTest() {

    /** Starts the app on Home (not a first start) and shows the Training tab. */
    fun openTrainingMenu(): ActivityScenario<MainActivity> {
        PrefManager.isFirstTime = false
        val scenario = launch()
        showTrainingTab(scenario)
        return scenario
    }

    fun showTrainingTab(scenario: ActivityScenario<MainActivity>) {
        // Setting selectedItemId selects the tab as a tap would, including its listener.
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.tab_training }
        // Ready once there is one content row per TrainingConstant value; ad rows are not counted.
        waitUntil { contents(view<RecyclerView>(scenario, R.id.rvTraining)).size == TrainingConstant.values().size }
    }

    /** The view [id] of the screen now shown by the nav host. */
    fun <V : View> view(scenario: ActivityScenario<MainActivity>, id: Int): V {
        var found: V? = null
        scenario.onActivity {
            // primaryNavigationFragment is the nav host's current screen; the !! fails if there is
            // none.
            val screen: Fragment = it.navHostFragment.childFragmentManager.primaryNavigationFragment!!
            found = screen.requireView().findViewById(id)
        }
        // The !! fails if that screen has no view with this id.
        return found!!
    }

    fun text(scenario: ActivityScenario<MainActivity>, id: Int) = view<TextView>(scenario, id).text.toString()

    /** The content rows of a list, without its ads. */
    fun contents(list: RecyclerView): List<Any?> =
        ((list.adapter as ListAdapter<*, *>).currentList).filterIsInstance<ListItem.Content<*>>().map { it.value }

    /** Taps the row that shows [value], as a user would after scrolling to it. */
    fun tapRow(list: RecyclerView, value: Any?) {
        // The position in the adapter's full list, ad rows included, which is what view holders
        // are looked up by.
        val position = (list.adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as? ListItem.Content<*>)?.value == value }
        // Rows off screen have no view holder, so the list is scrolled first and the holder
        // awaited.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Taps a menu entry once an interstitial is loaded, so the tap goes through the ad. */
    fun tapMenu(scenario: ActivityScenario<MainActivity>, entry: TrainingConstant) {
        // Reads AdsManager's private interstitialAd by reflection and waits until one is loaded,
        // so the tap passes through the ad.
        waitUntil { field<Any?>(AdsManager.getInstance(), "interstitialAd") != null }
        tapRow(view(scenario, R.id.rvTraining), entry)
    }
}

class TrainingTest : TrainingTabTest() {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and map.
     */
    private val server = MockWebServer()
    /**
     * Replies keyed by the idCategory query parameter.
     */
    private val served = mutableMapOf<String, MockResponse>()


    @Before
    fun startServer() {
        // The app's training_base_url is http://localhost:8089/.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                served[request.requestUrl!!.queryParameter("idCategory")] ?: MockResponse().setResponseCode(404)
        }
        // A fixed port, so starting fails if another process holds 8089.
        server.start(8089)
    }

    @After
    fun stopServer() = server.shutdown()

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    private fun openGames(): ActivityScenario<MainActivity> {
        // Set before the menu tap, because the category screen requests its list when it opens.
        served["id_games"] = json(GAMES)
        val scenario = openTrainingMenu()
        tapMenu(scenario, TrainingConstant.games)
        waitUntil { destination(scenario) == R.id.trainingFragment }
        return scenario
    }

    @Test
    fun menuListsTheEightEntriesAndOpensTheirScreensAlsoWithin30sOfAnInterstitial() {
        val scenario = openGames()
        // A non-zero lastAdShownTime shows the interstitial was shown on the way to the category.
        assertTrue(field<Long>(AdsManager.getInstance(), "lastAdShownTime") > 0)
        assertEquals("Games", text(scenario, R.id.tvTitle))
        assertEquals(TrainingConstant.games.description, text(scenario, R.id.tvDescription))

        // Back to the menu, whose list is the 8 entries in order; Biting is tapped again within 30 s of that ad.
        view<View>(scenario, R.id.btnBack).performClick()
        waitUntil { destination(scenario) == R.id.homeFragment }
        showTrainingTab(scenario)
        assertEquals(TrainingConstant.values().toList(), contents(view(scenario, R.id.rvTraining)))
        // Tapped again within 30 s of that ad, the entry still opens its screen.
        tapMenu(scenario, TrainingConstant.bitting)
        waitUntil { destination(scenario) == R.id.articleFragment }
        assertEquals("Biting", text(scenario, R.id.titleText))
        assertTrue(text(scenario, R.id.articleText).startsWith("Puppies explore with their mouths."))
    }

    @Test
    fun categoryShowsTheServersTrainingsAndAnErrorWhenItFails() {
        val scenario = openGames()
        val list = view<RecyclerView>(scenario, R.id.rvTraining)
        waitUntil { contents(list).size == 2 }
        assertEquals(listOf("Fetch", "Hide and seek"), contents(list).map { (it as Training).name })
        // takeRequest returns the first recorded request; its path includes the query string.
        assertEquals("/trainings?idCategory=id_games", server.takeRequest().path)
        assertEquals(View.VISIBLE, list.visibility)

        // A pull-to-refresh answered with success false, then one that fails.
        val refresh = field<SwipeRefreshLayout.OnRefreshListener>(view<SwipeRefreshLayout>(scenario, R.id.swipeRefreshLayout), "mListener")
        served["id_games"] = json("""{"success": false, "data": []}""")
        scenario.onActivity { refresh.onRefresh() }
        // A reply with success false counts as an error: toast, error text shown, list hidden.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Please check your connection!!" }
        assertEquals(View.VISIBLE, view<View>(scenario, R.id.tvError).visibility)
        assertEquals(View.GONE, list.visibility)

        served["id_games"] = MockResponse().setResponseCode(500)
        scenario.onActivity { refresh.onRefresh() }
        // An HTTP 500 gives a different toast text from the success false case.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Error, Please check your connection!!" }
        assertEquals(View.VISIBLE, view<View>(scenario, R.id.tvError).visibility)
        // New native ads reach no earlier load: the error stays.
        field<MutableStateFlow<List<NativeAd>>>(AdsManager.getInstance(), "mutableNativeAds").value = listOf(NativeAd("late", null))
        pass(200)
        assertEquals(View.VISIBLE, view<View>(scenario, R.id.tvError).visibility)
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun detailShowsTheTrainingAndOneRowPerVideoExample() {
        val scenario = openGames()
        waitUntil { contents(view(scenario, R.id.rvTraining)).size == 2 }
        val fetch = contents(view(scenario, R.id.rvTraining))[0]
        tapRow(view(scenario, R.id.rvTraining), fetch)
        waitUntil { destination(scenario) == R.id.detailTrainingFragment }
        assertEquals("Fetch", text(scenario, R.id.title))
        assertEquals("Bring the ball back.", text(scenario, R.id.description))
        // The screen prefixes the instructions with "Exam: ".
        assertEquals("Exam: Five times in a row.", text(scenario, R.id.examInstructions))
        val videos = view<RecyclerView>(scenario, R.id.videoExamples)
        // One row for each of Fetch's two video examples.
        waitUntil { videos.childCount == 2 }
        assertEquals(
            listOf("http://localhost:8089/videos/fetch-1", "http://localhost:8089/videos/fetch-2"),
            (0 until 2).map { shadowOf(videos.getChildAt(it).findViewById<WebView>(R.id.vidExample)).lastLoadedUrl },
        )

        // A training without exam instructions leaves that field empty.
        view<View>(scenario, R.id.btnBack).performClick()
        // Waits both for the category screen and for its reloaded list before tapping the second
        // training.
        waitUntil { destination(scenario) == R.id.trainingFragment && contents(view(scenario, R.id.rvTraining)).size == 2 }
        tapRow(view(scenario, R.id.rvTraining), contents(view(scenario, R.id.rvTraining))[1])
        waitUntil { destination(scenario) == R.id.detailTrainingFragment }
        assertEquals("Hide and seek", text(scenario, R.id.title))
        // A null examInstructions is shown as empty text.
        assertEquals("", text(scenario, R.id.examInstructions))
    }
}

/** What the app makes of the training server's answer. */
class TrainingMapperTest {
    @Test
    fun mapperKeepsTheOrderAndANullExamInstructions() {
        // serializer with a Java class returns an untyped serializer, hence the cast.
        val entity = Json.decodeFromString(serializer(TrainingResponseEntity::class.java), GAMES) as TrainingResponseEntity
        // The response mapper uses the entity mapper for each training in the data list.
        val response = TrainingResponseMapper(TrainingEntityMapper()).map(entity)
        assertTrue(response.success)
        assertEquals(listOf("g1", "g2"), response.data.map { it.id })
        assertEquals(
            Training("g1", "Fetch", "file:///android_asset/training_images/icon_game.jpeg", "Bring the ball back.",
                "Five times in a row.", listOf("http://localhost:8089/videos/fetch-1", "http://localhost:8089/videos/fetch-2")),
            response.data[0],
        )
        // The null from the JSON is kept as null, not turned into empty text.
        assertNull(response.data[1].examInstructions)
    }
}
