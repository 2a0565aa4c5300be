// Stands in for the unserved androidx databinding-runtime (androidx.databinding.DataBindingComponent,
// which the binding generator writes per app); written from the app's callers. No binding adapter
// here takes instance methods, so the component holds no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
