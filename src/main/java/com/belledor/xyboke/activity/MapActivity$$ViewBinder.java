/*
 * Binds MapActivity's map view field from source and returns a MapUnbinder that clears it; there
 * are no click listeners to attach or remove.
 */
package com.belledor.xyboke.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MapActivity$$ViewBinder<T extends com.belledor.xyboke.activity.MapActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        com.belledor.xyboke.activity.MapActivity$$ViewBinder.MapUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the given description if the layout has no mapView, so a
        // layout mismatch shows up at bind time.
        target.mapView = finder.castView(finder.findRequiredView(source, R.id.mapView, "field 'mapView'"), R.id.mapView, "field 'mapView'");
        return unbinder;
    }

    public com.belledor.xyboke.activity.MapActivity$$ViewBinder.MapUnbinder<T> createUnbinder(T target) {
        return new com.belledor.xyboke.activity.MapActivity$$ViewBinder.MapUnbinder<T>(target);
    }

    public static class MapUnbinder<T extends com.belledor.xyboke.activity.MapActivity> implements Unbinder {
        public T target;

        public MapUnbinder(T target) {
          this.target = target;
        }

        @Override
        public final void unbind() {
          T target = this.target;
          // A null target marks an unbinder already used; a second unbind throws instead of
          // silently doing nothing.
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          unbindViews(target);

          this.target = null;
        }

        public void unbindViews(T target) {
          target.mapView = null;
        }
      }
}
