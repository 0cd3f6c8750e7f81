package be.kuleuven.lorg.scrollablemap.element;

// Tag interface for non interactive elements.
public interface NonInteractiveElement {

}
