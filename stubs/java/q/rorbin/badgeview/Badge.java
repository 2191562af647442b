// Stand-in for badgeview (q.rorbin.badgeview), which no registry serves: a number badge drawn
// over a target view.
package q.rorbin.badgeview;

public interface Badge {

    /** 0 hides the badge, a negative number shows a plain dot, above 99 shows "99+". */
    Badge setBadgeNumber(int badgeNum);

    /** Where on the target the badge sits, Gravity flags (e.g. START | TOP). */
    Badge setBadgeGravity(int gravity);

    /** Distance from the gravity's edges, in dp when isDpValue, otherwise in pixels. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
