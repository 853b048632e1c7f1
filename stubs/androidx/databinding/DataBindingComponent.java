// Stand-in for the androidx.databinding runtime, which no registry serves: only what the bindings call.
package androidx.databinding;

public interface DataBindingComponent {
}
