/*
 * In onCreate, sets the layout passed to the constructor, builds the subclass's view binding on
 * the inflated root by reflection, and then hands off to initView. Subclasses read the binding
 * through getBinding; it is null when no layout was given or no binding type could be found. As a
 * CoroutineScope it uses the lifecycle scope's context, and onClick is an empty default for
 * subclasses to override.
 */
package com.eltaria.callmodule.simple.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** Activity base: shows the given layout, binds it to the subclass's view binding, then calls initView. */
public abstract class SimpleActivity<V extends ViewBinding> extends AppCompatActivity implements View.OnClickListener, CoroutineScope {
    private final int layoutId;
    private V binding;

    public SimpleActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    public V getBinding() {
        return binding;
    }

    public void setBinding(V binding) {
        this.binding = binding;
    }

    public abstract void initView(Bundle savedInstanceState);

    /** The page's own instance of the view model, kept across configuration changes. */
    public <T extends ViewModel> T getActivityScopeViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    /** Coroutines launched on the page end when it is destroyed. */
    @NonNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return LifecycleOwnerKt.getLifecycleScope(this).getCoroutineContext();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layoutId of 0 skips both the content view and the binding, but initView still runs.
        if (layoutId != 0) {
            setContentView(layoutId);
            // The first child of android.R.id.content is the root of the layout just set, which is
            // what the binding's bind method needs.
            binding = bindContent(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        }
        initView(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    private V bindContent(View content) {
        // Walks up the generic superclass chain until a type argument is a ViewBinding class.
        // Example: for LoginActivity extends SimpleActivity<ActivityLoginBinding>, the first step
        // finds ActivityLoginBinding and calls its static bind(View). Only the first type argument
        // at each level is checked; a type variable there sends the walk on to the raw class's own
        // superclass.
        Type type = getClass().getGenericSuperclass();
        while (type != null) {
            Class<?> raw;
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        return (V) ((Class<?>) arg).getMethod("bind", View.class).invoke(null, content);
                    } catch (Exception e) {
                        // A missing or failing bind method leaves the binding null rather than
                        // ending onCreate with an exception.
                        return null;
                    }
                }
                raw = (Class<?>) ((ParameterizedType) type).getRawType();
            } else if (type instanceof Class) {
                raw = (Class<?>) type;
            } else {
                return null;
            }
            type = raw.getGenericSuperclass();
        }
        return null;
    }
}
