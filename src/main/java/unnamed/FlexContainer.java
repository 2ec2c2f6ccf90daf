package unnamed;

import android.view.View;

import java.util.List;

/**
 * A container that lays out its child views as flex items in flex lines.
 */
public interface FlexContainer {
    int getFlexDirection();

    int getFlexWrap();

    /**
     * @return the count of the views in the FlexContainer
     */
    int getFlexItemCount();

    View getFlexItemAt(int index);

    View getReorderedFlexItemAt(int index);

    int getIndexOfView(View view);

    int getAlignItems();

    boolean isMainAxisReversed();

    int getMaxLine();

    int getAlignContent();

    /**
     * @return the list that contains the {@link FlexLine} instances describing the flex lines in the
     * flex container.
     */
    List<FlexLine> getFlexLinesInternal();

    /**
     * Set the list that contains the {@link FlexLine} instances describing the flex lines in the
     * flex container.
     */
    void setFlexLines(List<FlexLine> flexLines);

    int getLargestMainSize();

    int getSumOfCrossSize();

    /**
     * Add the given {@link FlexLine} instance to the flex container.
     */
    void addFlexLine(FlexLine flexLine);

    /**
     * Add the given view to the flex container at the given index in the given flex line.
     *
     * @param view     a view to be added to the flex line
     * @param position the index to add the view in the view hierarchy
     * @param index    the index to add the view in the given flex line
     * @param flexLine the flex line to add the view
     */
    void addToLine(View view, int position, int index, FlexLine flexLine);

    int getItemDecorationLength(View view, int index, int indexInLine);

    int computeMainSize(int widthMeasureSpec, int paddingAlongMainAxis,
                        int betweenAlongMainAxis);

    int computeCrossSize(int heightMeasureSpec, int paddingAlongCrossAxis,
                         int betweenAlongCrossAxis);

    void replaceViewAt(int index, View view);

    /**
     * @return the padding value on the right side of the FlexContainer.
     */
    int getPaddingRight();

    /**
     * @return the padding value on the left side of the FlexContainer.
     */
    int getPaddingLeft();

    /**
     * @return the padding value on the start side of the FlexContainer.
     */
    int getPaddingStart();

    /**
     * @return the padding value on the end side of the FlexContainer.
     */
    int getPaddingEnd();

    /**
     * @return the padding value on the top side of the FlexContainer.
     */
    int getPaddingTop();

    /**
     * @return the padding value on the bottom side of the FlexContainer.
     */
    int getPaddingBottom();

}
