/**
 * Plain holder for an available-memory figure, an error text and a success flag.
 */
public class Response {

    private double availableMemory;

    private String error;

    private boolean success;

    Response() {
    }

}
