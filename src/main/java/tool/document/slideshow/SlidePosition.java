/*
 * Addresses a placeholder on a 1-based slide; a slide value of zero or less is stored as LAST,
 * which SlidePresentation reads as the final slide.
 */
package tool.document.slideshow;

public class SlidePosition {
	private int slide;
	private int placeholder;
	public static final int LAST = -1;
	
	public SlidePosition(int slide, int placeholder) {
		if(slide > 0)  this.slide = slide;
		else this.slide = LAST;
		this.placeholder = placeholder;
	}
	
	@Override
	public String toString(){
		return "Slide: "+slide+" Placeholder: "+placeholder;
	}
	
	public int getSlide(){
		return slide;
	}
	
	public int getPlaceholder(){
		return placeholder;
	}
}
