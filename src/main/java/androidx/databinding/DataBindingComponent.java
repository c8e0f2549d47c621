package androidx.databinding;

/** The component the data binding compiler generates; this app has no instance binding adapters. */
public interface DataBindingComponent {
}
