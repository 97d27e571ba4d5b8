/*
 * Uses the same lazy Scope pattern as RetainedScopeActivity but with factory id 5, and onCreate
 * throws if the scope comes back null.
 */
package org.koin.androidx.scope;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import app.core.Scope;
import app.core.ScopeActivityFactory;
import app.core.ValueProvider;
import kotlin.LazyKt;

public abstract class ScopeActivity extends AppCompatActivity implements ValueProvider {

    public final Lazy n = LazyKt.lazy(new ScopeActivityFactory(this, 5));

    public ScopeActivity() {
        // Passing 0 as the layout id means no content layout is inflated by this constructor.
        super(0);
    }

    @Override
    public final Scope a() {
        return (Scope) n.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (a() == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
    }
}
