package dog.abcd.fastmvp

/**
 * Marker of a view that a FastPresenter is bound to.
 */
interface IFastView
