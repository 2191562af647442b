package uni.UNI8AB9E0E.bean;

/**
 * Reply data of publishing an activity: the publish order and whether it is still to be paid
 * (is_pay 2); the same fields as an enrol order's reply.
 */
public class FaBuSuccessBean extends PostApplySuccessBean {
}
