/*
 * Tests the Sounds tab, where locked sounds offer an unlock dialog and unlocked ones play their
 * bundled audio. It also covers unlocking in place through a rewarded ad, taps on rows the list is
 * removing, a purchase that unlocks every sound, and where native ads go in the list. Players
 * hooks Robolectric's media player shadows before launch, so each player the app makes is recorded
 * and its source reads back as an asset path that tests can compare by name. grid waits for the
 * Sounds fragment's list to bind rows, and row, badge and unlockDialog read a view holder, its
 * premium badge or the open dialog from it. The last two tests call insertNativeAds and
 * SoundsAdapter directly, without launching the app.
 */
package com.talnetra.dog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.bumptech.glide.Glide
import com.domain.models.Sound
import com.google.android.gms.ads.nativead.NativeAd
import com.sentineldev.dogtranslator.R
import com.talnetra.dog.presentation.main.MainActivity
import com.talnetra.dog.presentation.sounds.SoundsAdapter
import com.talnetra.dog.presentation.sounds.SoundsFragment
import com.talnetra.dog.presentation.subscription.SubscriptionActivity
import com.talnetra.dog.util.prefManager.PrefManager
import com.talnetra.profit.ads.AdsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import unnamed.ListItem
import unnamed.UnlockDownloadDialog
import unnamed.insertNativeAds

/** Records the players the app makes; each one's data source reads as the asset path it was given. */
class Players(context: Context) {
    /**
     * Every player shadow created after init, in creation order; the list is never cleared, so it
     * counts all players since this Players was built.
     */
    val made = mutableListOf<ShadowMediaPlayer>()

    init {
        val assets = context.assets
        // Maps each asset's start offset inside the packed asset file to its file name, because a
        // player opened from a file descriptor is seen only by fd and offset. associateBy keeps
        // the last name if two assets share an offset.
        val byOffset = assets.list("dog_sounds")!!.associateBy { assets.openFd("dog_sounds/$it").use { fd -> fd.startOffset } }
        DataSource.setFileDescriptorTransform { _, offset -> "dog_sounds/${byOffset[offset]}" }
        // Every source gets a 1000 ms duration and no preparation delay, so preparing never stalls
        // a test.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> made += shadow }
    }

    /**
     * Only players in STARTED count, so a stopped, paused or released player drops out of the
     * result.
     */
    fun playing() = made.filter { it.state == ShadowMediaPlayer.State.STARTED }.map { it.dataSource }

    companion object {
        /**
         * Builds the same value the transform above produces for that asset path.
         */
        fun asset(path: String): DataSource = DataSource.toDataSource(path)
    }
}

class SoundsTest : AppTest() {

    private fun sounds(scenario: ActivityScenario<MainActivity>): SoundsFragment {
        return home(scenario).childFragmentManager.fragments.filterIsInstance<SoundsFragment>().single()
    }

    /** Home's sound grid once it shows its rows. */
    private fun grid(scenario: ActivityScenario<MainActivity>): RecyclerView {
        PrefManager.isFirstTime = false
        val grid = sounds(scenario).binding.recyclerView
        // Waits until at least one row is attached; the list fills asynchronously after launch.
        waitUntil { grid.childCount > 0 }
        return grid
    }

    /**
     * The !! fails the test if that position has no laid-out holder.
     */
    private fun row(grid: RecyclerView, position: Int) = grid.findViewHolderForAdapterPosition(position)!!

    private fun badge(grid: RecyclerView, position: Int) =
        row(grid, position).itemView.findViewById<View>(R.id.ivPremium).visibility

    /**
     * singleOrNull gives null both when no dialog is showing and when more than one is.
     */
    private fun unlockDialog(scenario: ActivityScenario<MainActivity>) =
        sounds(scenario).childFragmentManager.fragments.filterIsInstance<UnlockDownloadDialog>().singleOrNull()

    @Test
    fun lockedSoundOffersTheUnlockDialogAndAStoredSoundIsUnlockedAndPlaysItsAsset() {
        PrefManager.isFirstTime = false
        // Stored before launch, so dog_pet is unlocked when the list is built.
        PrefManager.unlockedSoundNames.add("dog_pet")
        val players = Players(app)
        val scenario = launch()
        val grid = grid(scenario)
        // Only content items are kept, so ad rows mixed into the list do not change the count of
        // 30.
        val names = (grid.adapter as SoundsAdapter).currentList.filterIsInstance<ListItem.Content<Sound>>().map { it.value.name }
        assertEquals(30, names.size)
        assertTrue("Hi fence" in names)
        // Rows show the display name (Hi, Pet), while the unlocked set stores the second Sound
        // field, e.g. dog_pet; Pet is at position 2.
        assertEquals(listOf("Hi", "Pet"), listOf(0, 2).map { row(grid, it).itemView.findViewById<TextView>(R.id.tvName).text.toString() })
        assertEquals(View.VISIBLE, badge(grid, 0))
        assertEquals(View.GONE, badge(grid, 2))

        pass(400)
        // Result dropped so the check below sees only what the subscribe button starts.
        startedActivities()
        scenario.onActivity { row(grid, 0).itemView.performClick() }
        pass(100)
        // Tapping a locked sound plays nothing and opens the dialog instead.
        assertTrue(players.playing().isEmpty())
        scenario.onActivity { unlockDialog(scenario)!!.requireView().findViewById<View>(R.id.btnSubscribe).performClick() }
        pass(100)
        assertEquals(null, unlockDialog(scenario))
        // The subscribe button closes the dialog and starts exactly the subscription screen.
        assertEquals(listOf(SubscriptionActivity::class.java.name), startedActivities().map { it.component?.className })

        scenario.onActivity { row(grid, 2).itemView.performClick() }
        // The unlocked row starts one player on its own asset file.
        assertEquals(listOf(Players.asset("dog_sounds/dog_pet.m4a")), players.playing())
        // A new tap ends the sound that plays.
        pass(600)
        scenario.onActivity { row(grid, 2).itemView.performClick() }
        assertEquals(listOf(Players.asset("dog_sounds/dog_pet.m4a")), players.playing())
        // Two players in all: the second tap made a fresh player rather than restarting the first,
        // which is no longer STARTED.
        assertEquals(2, players.made.size)
    }

    @Test
    fun watchingTheRewardedAdUnlocksTheSoundInPlaceAndWithNoAdReadyToastsInstead() {
        PrefManager.isFirstTime = false
        val scenario = launch()
        val grid = grid(scenario)
        val hi = row(grid, 0)
        // Nothing is stored as unlocked in this test, so Hi is locked.
        scenario.onActivity { hi.itemView.performClick() }
        pass(100)
        scenario.onActivity { unlockDialog(scenario)!!.requireView().findViewById<View>(R.id.btnWatchAd).performClick() }
        // Waits rather than passing a fixed time, because the unlock arrives asynchronously after
        // the ad.
        waitUntil { badge(grid, 0) == View.GONE }
        assertEquals(null, unlockDialog(scenario))
        // Exactly dog_hi is stored, and nothing else.
        assertEquals(setOf("dog_hi"), PrefManager.unlockedSoundNames)
        // The badge went through the adapter's payload: the same row, its picture not loaded again.
        assertSame(hi, row(grid, 0))

        // Reflection clears AdsManager's private rewardedAd, so the next watch attempt finds no ad
        // ready; the field name must match AdsManager.
        AdsManager::class.java.getDeclaredField("rewardedAd").apply { isAccessible = true }.set(AdsManager.getInstance(), null)
        scenario.onActivity { row(grid, 1).itemView.performClick() }
        pass(100)
        scenario.onActivity { unlockDialog(scenario)!!.requireView().findViewById<View>(R.id.btnWatchAd).performClick() }
        pass(100)
        assertEquals(app.getString(R.string.rewarded_ad_not_ready), ShadowToast.getTextOfLatestToast())
        // The failed watch stores nothing and leaves the row's badge in place.
        assertEquals(setOf("dog_hi"), PrefManager.unlockedSoundNames)
        assertEquals(View.VISIBLE, badge(grid, 1))
    }

    @Test
    fun aTapOnARowTheListIsRemovingIsIgnored() {
        PrefManager.isFirstTime = false
        val players = Players(app)
        val scenario = launch()
        val grid = grid(scenario)
        val adapter = grid.adapter as SoundsAdapter
        val hi = row(grid, 0)
        // Drops the first item; its holder's adapter position becomes NO_POSITION once the diff is
        // applied.
        scenario.onActivity { adapter.submitList(adapter.currentList.drop(1)) }
        // ListAdapter computes the diff off the main thread, so this waits for the removal to
        // land.
        waitUntil { hi.bindingAdapterPosition == RecyclerView.NO_POSITION }
        scenario.onActivity { hi.itemView.performClick() }
        pass(100)
        // The stale holder's click neither opens the dialog nor plays anything.
        assertEquals(null, unlockDialog(scenario))
        assertTrue(players.playing().isEmpty())
    }

    @Test
    fun aPurchaseUnlocksEverySound() {
        ownPremium()
        PrefManager.isFirstTime = false
        val grid = grid(launch())
        pass(500)
        // 30 is exactly the number of sounds, so no ad rows were added for the premium user.
        assertEquals(30, grid.adapter!!.itemCount)
        // Checks attached rows only; every visible badge is hidden.
        assertTrue((0 until grid.childCount).all { grid.getChildAt(it).findViewById<View>(R.id.ivPremium).visibility == View.GONE })
    }

    @Test
    fun adsComeAfterTheInitialCountThenEveryIntervalNeverLastAndNotInShortLists() {
        // Five distinct ads, so the last assertion can check that each is used once and in order.
        val ads = List(5) { NativeAd("ad $it", null) }
        // Returns the indexes of ad rows after splicing ads into a list of the numbers 1 to size.
        fun adRows(size: Int, adCount: Int) = (1..size).toList().insertNativeAds(ads.take(adCount), 6, 6, 3)
            .withIndex().filter { it.value is ListItem.Ad }.map { it.index }
        // For 30 items and 5 ads: six items, an ad at 6, then an ad after every three more items
        // at 10, 14, 18 and 22; the remaining twelve items follow with no ad.
        assertEquals(listOf(6, 10, 14, 18, 22), adRows(30, 5))
        // Only as many ad rows as ads supplied: two ads give 6 and 10.
        assertEquals(listOf(6, 10), adRows(30, 2))
        // For 9 items, only three items follow the ad at 6, so an ad at 10 would be the last row
        // and is left out.
        assertEquals(listOf(6), adRows(9, 5))
        // Five items never reach the sixth position, so no ads appear.
        assertEquals(emptyList<Int>(), adRows(5, 5))
        assertEquals(ads, (1..30).toList().insertNativeAds(ads, 6, 6, 3).filterIsInstance<ListItem.Ad>().map { it.value })
    }

    @Test
    fun adapterMakesSoundRowsForType1AdRowsForType2AndRefusesOthers() {
        // Built outside any activity, with a click callback that does nothing.
        val adapter = SoundsAdapter(app, Glide.with(app)) {}
        // A parent with a three-column grid layout manager, so holders can be inflated against it.
        val parent = RecyclerView(app).apply { layoutManager = GridLayoutManager(app, 3) }
        adapter.submitList(listOf(ListItem.Content(Sound("Hi", "dog_hi", "Nice to meet you.", true)), ListItem.Ad(NativeAd("ad", null))))
        // View type 1 is a content row and 2 an ad row.
        assertEquals(listOf(1, 2), listOf(0, 1).map { adapter.getItemViewType(it) })
        assertTrue(adapter.onCreateViewHolder(parent, 1) is SoundsAdapter.SoundVH)
        assertTrue(adapter.onCreateViewHolder(parent, 2) is SoundsAdapter.AdViewHolder)
        // Any other view type throws IllegalStateException instead of returning a holder.
        assertThrows(IllegalStateException::class.java) { adapter.onCreateViewHolder(parent, 3) }
    }
}
