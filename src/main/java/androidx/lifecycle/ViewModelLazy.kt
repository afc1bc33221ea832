/*
 * Lazily gets a ViewModel of the given class from a ViewModelStore. If the store holds no instance
 * of that class, the factory creates one and it is stored. The result is cached, so later reads
 * skip the store. The store and factory producers run only while the cache is empty.
 */
package androidx.lifecycle

import kotlin.reflect.KClass

class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    /**
     * Stays null until the first read of value; isInitialized reports only this cache.
     */
    private var cachedViewModel: VM? = null

    override val value: VM
        get() {
            var viewModel = cachedViewModel
            if (viewModel == null) {
                val factory = factoryProducer()
                val store = storeProducer()
                val javaClass = viewModelClass.java
                // Local and anonymous classes have no canonical name, and the store key is built
                // from it, so they are rejected here.
                val canonicalName = javaClass.canonicalName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key is the fixed prefix plus the canonical name. For example, class
                // com.x.MyVm gives "androidx.lifecycle.ViewModelProvider.DefaultKey:com.x.MyVm".
                // The same key is used for the put below.
                viewModel = store["androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName] as VM?
                if ((javaClass).isInstance(viewModel)) {
                    if (factory is ViewModelProvider.OnRequeryFactory) {
                        // We've found the ViewModel. Before returning, though, we need to let
                        // the factory know that we're returning an existing value, as it has
                        // already called create and may have done other processing.
                        factory.onRequery(viewModel!!)
                    }
                    viewModel as VM

                } else {
                    // Reached when the key is absent (null) or holds an object of another class,
                    // which the put then replaces.
                    viewModel = if (factory is ViewModelProvider.KeyedFactory) {
                        factory.create("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, javaClass)

                    } else {
                        factory.create(javaClass)
                    }
                    store.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, viewModel)
                }
                cachedViewModel = viewModel
            }
            return viewModel!!
        }

    override fun isInitialized(): Boolean = cachedViewModel != null
}
