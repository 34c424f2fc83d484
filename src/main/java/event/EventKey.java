/*
 * Each constant carries the bus key it stands for, which EventCenter uses to subscribe and
 * publish.
 */
package event;

import BradaRix.DrataVex_2;

/** The bus's events under the names the purchase code uses. */
public enum EventKey {
    PAY_EVENT(DrataVex_2.PAY_EVENT),
    API_STATE(DrataVex_2.API_STATE),
    ORDER_LIST_LOADED(DrataVex_2.ORDER_LIST_LOADED);

    final DrataVex_2 key;

    EventKey(DrataVex_2 key) {
        this.key = key;
    }
}
