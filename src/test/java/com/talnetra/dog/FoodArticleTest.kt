/*
 * Robolectric tests that open the food and article screens from the training menu. They check the
 * lists and article text the app shows from its bundled JSON, and the error dialog the article
 * screen shows when it gets no data. A second class decodes the four entity types directly with
 * kotlinx.serialization, without the app. It checks that a missing key fails by naming that key,
 * that the shipped asset files decode, and that an added unknown key is rejected.
 */
package com.talnetra.dog

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.data.constants.TrainingConstant
import com.data.entities.ArticleDataEntity
import com.data.entities.ArticleEntity
import com.data.entities.FoodDataEntity
import com.data.entities.FoodEntity
import com.domain.models.Article
import com.domain.models.Food
import com.sentineldev.dogtranslator.R
import com.talnetra.dog.util.prefManager.PrefManager
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import nl.joery.animatedbottombar.AnimatedBottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.io.File

class FoodArticleTest : TrainingTabTest() {

    /** The food list of the pager's page [position]. */
    private fun page(pager: ViewPager2, position: Int): RecyclerView {
        // ViewPager2 holds its pages in an internal RecyclerView, its first child. A page's holder
        // exists only once the pager has laid it out, which is why the code waits.
        val pages = pager.getChildAt(0) as RecyclerView
        waitUntil { pages.findViewHolderForAdapterPosition(position) != null }
        return pages.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.recyclerView)
    }

    /**
     * A row that is not a Food fails the cast.
     */
    private fun foods(list: RecyclerView) = contents(list).map { (it as Food).title }

    @Test
    fun foodShowsSafeFoodsThenHarmfulOnesAfterATabChangeAndAFoodOpensItsArticle() {
        val scenario = openTrainingMenu()
        tapMenu(scenario, TrainingConstant.food)
        waitUntil { destination(scenario) == R.id.foodFragment }
        val pager = view<ViewPager2>(scenario, R.id.viewPager)
        waitUntil { foods(page(pager, 0)).isNotEmpty() }
        assertEquals(0, pager.currentItem)
        // Page 0 is the safe foods, in the order the data lists them.
        assertEquals(listOf("Carrots", "Blueberries", "Plain rice", "Cooked chicken"), foods(page(pager, 0)))

        // Tapping the bar's second tab turns the pager to the harmful foods.
        field<RecyclerView>(view<AnimatedBottomBar>(scenario, R.id.bottomBar), "recycler").getChildAt(1).performClick()
        waitUntil { pager.currentItem == 1 }
        val harmful = page(pager, 1)
        assertEquals(listOf("Chocolate", "Grapes", "Onions"), foods(harmful))

        // The first harmful row, Chocolate, opens its article.
        tapRow(harmful, contents(harmful)[0])
        waitUntil { destination(scenario) == R.id.articleFragment }
        assertEquals("Chocolate", text(scenario, R.id.titleText))
        // Only the start of the article text is checked.
        assertTrue(text(scenario, R.id.articleText).startsWith("Chocolate contains theobromine"))
    }

    @Test
    fun articleListOpensAnArticle() {
        val scenario = openTrainingMenu()
        tapMenu(scenario, TrainingConstant.article)
        waitUntil { destination(scenario) == R.id.articleListFragment }
        val list = view<RecyclerView>(scenario, R.id.rvArticles)
        waitUntil { contents(list).isNotEmpty() }
        assertEquals(
            listOf("Walking on a loose leash", "Teaching your dog to come", "Crate training"),
            contents(list).map { (it as Article).title },
        )
        // Index 2 is "Crate training", the third article.
        tapRow(list, contents(list)[2])
        waitUntil { destination(scenario) == R.id.articleFragment }
        assertEquals("Crate training", text(scenario, R.id.titleText))
        assertTrue(text(scenario, R.id.articleText).startsWith("Make the crate a comfortable place"))
    }

    @Test
    fun articleWithoutDataShowsTheErrorDialogWhoseOkGoesBack() {
        PrefManager.isFirstTime = false
        val scenario = launch()
        // No screen of the app opens it so; the graph's destination is reached without its argument.
        scenario.onActivity { it.navHostFragment.navController.navigate(R.id.articleFragment) }
        // The dialog may appear after navigation, so the code polls for the latest dialog.
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // alertTitle is the id of the AppCompat dialog's title view.
        assertEquals("An error occurred", dialog.findViewById<TextView>(R.id.alertTitle)!!.text.toString())
        assertEquals("This article could not be found.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // OK goes back to home, where launch left the app.
        waitUntil { destination(scenario) == R.id.homeFragment }
    }
}

/** The four entities as kotlinx.serialization decodes them from the asset files. */
class EntityJsonTest {
    /**
     * serializer(type) finds the class's serializer at run time, so one helper decodes all four
     * entity types.
     */
    private fun decode(type: Class<*>, json: String): Any? = Json.decodeFromString(serializer(type), json)

    @Test
    fun aMissingKeyFailsNamingTheKey() {
        val food = """{"title": "Carrots", "image": "carrot.jpg", "article": "Crunchy."}"""
        val article = """{"title": "Crate training", "content": "Keep the first stays short."}"""
        listOf(
            Triple(FoodEntity::class.java, """{"title": "Carrots", "image": "carrot.jpg"}""", "article"),
            Triple(FoodDataEntity::class.java, """{"safe": [$food], "harmful": []}""", "careful"),
            Triple(ArticleEntity::class.java, """{"content": "Keep the first stays short."}""", "title"),
            Triple(
                ArticleDataEntity::class.java,
                """{"articles": [$article], "biting_text_article": "a", "obedience_text_article": "b"}""",
                "barking_text_article",
            ),
        ).forEach { (type, json, key) ->
            assertEquals(listOf(key), assertThrows(MissingFieldException::class.java) { decode(type, json) }.missingFields)
        }
    }

    @Test
    fun theShippedFilesDecodeAndAnUnknownKeyFails() {
        listOf("foods.json" to FoodDataEntity::class.java, "articles.json" to ArticleDataEntity::class.java).forEach { (name, type) ->
            val json = File("src/main/assets/json/$name").readText()
            decode(type, json)
            // The key goes right after the first brace, which opens the top-level object, so it is
            // an unknown key of the entity itself.
            val unknown = json.replaceFirst("{", """{"extra": 1, """)
            val error = assertThrows(SerializationException::class.java) { decode(type, unknown) }
            // The message is passed in so that a failure shows the actual error text.
            assertTrue(error.message, error.message!!.contains("unknown key 'extra'"))
        }
    }
}
