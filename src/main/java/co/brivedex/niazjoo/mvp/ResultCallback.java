/*
 * A generic callback through which an implementer is handed a presenter of type T.
 */
package co.brivedex.niazjoo.mvp;

public interface ResultCallback<T> {

    void setPresenter(T model);
}
