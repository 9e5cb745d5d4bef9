package net.drarerio.app.models;

import lombok.Data;

/**
 * The host's guard mode: guard_enable, guard_outer, guard_disable or guard_stop.
 */
@Data
public class GuardModeModel {
    private String mode;
}
