package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.koin.core.component.KoinComponent

/** Activity base in the style of BaseFragment: the subclass inflates its binding and sets up its views. */
abstract class BaseActivity<ViewBindingType : ViewBinding> : AppCompatActivity(), KoinComponent {

    lateinit var binding: ViewBindingType
        private set

    abstract fun createBinding(inflater: LayoutInflater): ViewBindingType

    abstract fun setupViews(bundle: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        setupViews(savedInstanceState)
    }
}
