package androidx.databinding;

/**
 * Stands in for the interface the data binding compiler generates (one getter per class holding
 * instance binding adapters). This app has none, so it is empty; databinding-runtime does not ship it.
 */
public interface DataBindingComponent {}
