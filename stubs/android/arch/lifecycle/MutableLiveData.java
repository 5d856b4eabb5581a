/*
 * Stand-in for android.arch.lifecycle 1.1.1 (livedata-core, viewmodel), which no registry serves in a
 * version that fits support 28: only the members the support library calls.
 */
package android.arch.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
