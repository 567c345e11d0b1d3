package statictext

import androidx.lifecycle.MutableLiveData
import com.lorvonix.domain.model.uimodel.StaticTextUIModel
import viewmodel.BaseViewModel

/**
 * Base of the view models of the static text pages (rules, policies): the page shows the texts
 * of rules, which load() fetches.
 */
abstract class BaseStaticTextViewModel : BaseViewModel() {

    /**
     * The texts of the page; null until the first successful load.
     */
    abstract val rules: MutableLiveData<List<StaticTextUIModel>?>

    /**
     * Fetches the texts into rules.
     */
    abstract fun load()
}
