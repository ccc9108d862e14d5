/*
 * An observer that passes each LiveData value, of any type, to a Kotlin function and ignores the
 * function's result.
 */
package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Hands each value of a LiveData on to a function. */
public final class LiveDataObserver implements Observer<Object> {
    public final Function1<Object, ?> function;

    public LiveDataObserver(Function1<Object, ?> function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
