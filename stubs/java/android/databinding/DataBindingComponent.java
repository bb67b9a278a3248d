// Stand-in for android.databinding.DataBindingComponent of the data-binding runtime (AGP 3.1).
package android.databinding;

/**
 * Holder of instance binding adapters. The tree's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
