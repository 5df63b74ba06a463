package androidx.databinding;

/** Empty because every binding adapter in DataBindingAdapter is static. */
public interface DataBindingComponent {
}
