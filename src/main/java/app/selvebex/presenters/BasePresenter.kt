package app.selvebex.presenters

import app.selvebex.SelveBexApplication

import com.symetec.interfaces.IView

import okhttp3.ResponseBody

/**
 * view must be assigned before any presenter method runs, because applicationClass and every
 * handler read it.
 */
abstract class BasePresenter<I : IView> {
    lateinit var view: I

    /**
     * Casts the application context, so it throws if the context is null or the application is not
     * SelveBexApplication.
     */
    val applicationClass: SelveBexApplication
        get() = view.myContext.applicationContext as SelveBexApplication

    fun handleError(errorMessage: String) {
        view.onError(errorMessage)
    }

    fun handleErrorTypeFalse(errorMessage: String) {
        view.onError(errorMessage)
    }

    fun handleUnauthorization(errorMessage: ResponseBody) {
        view.onUnAuthorization(errorMessage)
    }
}
