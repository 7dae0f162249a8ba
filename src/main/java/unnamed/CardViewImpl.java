/*
 * Strategy interface that renders a card for a CardViewDelegate. Every per-card method receives
 * the delegate it acts on, so one implementation can serve many cards. initializeCard sets the
 * starting background, radius and elevations together. initStatic is the only method that takes no
 * card.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardViewImpl {

    void initialize(CardViewDelegate cardView);

    void initializeCard(CardViewDelegate cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation);

    void setBackgroundColor(CardViewDelegate cardView, ColorStateList color);

    void setRadius(CardViewDelegate cardView, float radius);

    float getRadius(CardViewDelegate cardView);

    void setMaxElevation(CardViewDelegate cardView, float maxElevation);

    void setElevation(CardViewDelegate cardView, float elevation);

    float getElevation(CardViewDelegate cardView);

    ColorStateList getBackgroundColor(CardViewDelegate cardView);

    float getMinWidth(CardViewDelegate cardView);

    float getMinHeight(CardViewDelegate cardView);

    float getMaxElevation(CardViewDelegate cardView);

    void initStatic();

    void releaseResources(CardViewDelegate cardView);

    void onAttached(CardViewDelegate cardView);
}
