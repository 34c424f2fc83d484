// Stand-in for the Roulax (RX) ad SDK (com.alrebex): what a click jumps from, and how the jump went.
package com.alrebex.click.bean;

import com.alrebex.out.RXAdInfo;

public class ClickableBean {
    public static class JumpResult {
        private final String target;

        public JumpResult(String target) {
            this.target = target;
        }

        public String getTarget() {
            return target;
        }
    }

    private final RXAdInfo adinfo;

    public ClickableBean(RXAdInfo adinfo) {
        this.adinfo = adinfo;
    }

    public RXAdInfo getAdinfo() {
        return adinfo;
    }
}
