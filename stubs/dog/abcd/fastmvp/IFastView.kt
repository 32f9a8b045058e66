// Stand-in for the fastmvp library (dog.abcd.fastmvp), which no registry serves: the view marker.
package dog.abcd.fastmvp

/**
 * Marker of a view that a FastPresenter is bound to.
 */
interface IFastView
