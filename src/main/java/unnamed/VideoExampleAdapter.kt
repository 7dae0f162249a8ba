/*
 * Shows each video example URL in a WebView, with JavaScript on, and shows a progress bar until
 * the page reports that it has finished loading.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView

/** One web view per video example URL, with its progress bar until the page has loaded. */
class VideoExampleAdapter(private val videoExamples: List<String>) :
    RecyclerView.Adapter<VideoExampleAdapter.VideoVH>() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoVH {
        val binding = ItemVideoExampleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.vidExample.settings.javaScriptEnabled = true
        // The client is set once for each holder and hides that holder's progress bar when any
        // page in its WebView finishes.
        binding.vidExample.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                binding.pbLoad.visibility = View.GONE
            }
        }
        return VideoVH(binding)
    }

    override fun onBindViewHolder(holder: VideoVH, position: Int) {
        // Holders are reused, and the last page to finish left the bar hidden, so each bind shows
        // the bar again before loading.
        holder.binding.pbLoad.visibility = View.VISIBLE
        holder.binding.vidExample.loadUrl(videoExamples[position])
    }

    override fun getItemCount() = videoExamples.size

    class VideoVH(val binding: ItemVideoExampleBinding) : RecyclerView.ViewHolder(binding.root)
}
