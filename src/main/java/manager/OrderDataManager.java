/*
 * A singleton with a public orderData field that is null until something assigns it. OrderData
 * holds only the time-limited products, as Schedule.Choice entries.
 */
package manager;

import java.util.List;

import response.Schedule;

/** The user's order data the server sent last: the time-limited products it sells. */
public class OrderDataManager {
    private static final OrderDataManager INSTANCE = new OrderDataManager();
    public OrderData orderData;

    public static OrderDataManager getInstance() {
        return INSTANCE;
    }

    public static class OrderData {
        public List<Schedule.Choice> limitProducts;
    }
}
