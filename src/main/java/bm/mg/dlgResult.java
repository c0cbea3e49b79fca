/*
 * Builds a non-resizable, always-on-top dialog whose only content is a read-only yellow-on-black
 * text area inside a scroll pane, and replaces that text each time ViewResult is called. The
 * constructor sets up the scroll pane, the text area and the GroupLayout through private static
 * wrappers. Each wrapper first tries to link a call site through the nested Linkage cache, records
 * the outcome in its own slot of Linkage.cells, and then makes the plain Swing call directly. The
 * bootstrap methods fill the shared callSites array with ConstantCallSite objects. The main method
 * picks a look and feel by name and then queues a DialogLauncher on the AWT event thread.
 */
package bm.mg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.LayoutManager;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.GroupLayout.Group;
import javax.swing.GroupLayout.ParallelGroup;
import javax.swing.GroupLayout.SequentialGroup;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.UIManager.LookAndFeelInfo;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.Border;

/**
 * A JDialog that owns one scroll pane and one text area. The text area is the scroll pane's
 * viewport view, so text longer than the visible area scrolls instead of growing the window.
 */
public class dlgResult extends JDialog {
    /**
     * Wraps the text area as its viewport view. It is the only component placed in the content
     * pane's layout, so its layout sizes decide the dialog's size after pack.
     */
    private JScrollPane scrollPane;
    /**
     * Display surface for ViewResult. It is made non-editable in the constructor, so its text can
     * be selected and scrolled but not typed into.
     */
    private JTextArea textArea;
    
    /**
     * The parent frame and the modal flag go straight to JDialog. With modal set to true, showing
     * this dialog blocks the caller until the dialog closes.
     */
    public dlgResult(Frame parent, boolean modal) {
        super(parent, modal);
        
        // Both components must exist before the helper calls below. Those helpers take them as
        // receivers and would throw NullPointerException on a null one.
        scrollPane = new JScrollPane();
        textArea = new JTextArea();
        
        // Closing the window disposes it rather than just hiding it, which releases its native
        // resources. Nothing in this class exits the application when that happens.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The title text comes from AppInto$b.狅 and is set once here. Nothing in this class
        // changes it later.
        setTitle(AppInto$b.狅(""));
        // Keeps the dialog above other windows, so the result stays visible when focus moves
        // elsewhere.
        setAlwaysOnTop(true);
        setFocusTraversalPolicyProvider(true);
        // With resizing off, the size that pack chooses at the end of the constructor is the size
        // that is shown.
        setResizable(false);
        
        // The scroll pane gets the same black background and yellow foreground as the text area it
        // wraps, plus the etched border returned by createScrollBorder.
        setScrollBackground(scrollPane, java.awt.Color.black);
        setScrollBorder(scrollPane, createScrollBorder());
        setScrollForeground(scrollPane, java.awt.Color.yellow);
        
        // Made read-only before any text is set. Within this class the content then changes only
        // through ViewResult.
        setTextAreaEditable(textArea, false);
        setTextAreaBackground(textArea, java.awt.Color.black);
        // Columns and rows only set the text area's own preferred size. The dialog's size comes
        // from the sizes given to the scroll pane in the layout below.
        setTextAreaColumns(textArea, 20);
        // A bold 14-point font whose family name comes from AppInto$b.狅. If that name is not an
        // installed family, AWT maps the font to its default logical font.
        Font font = new Font(AppInto$b.狅(""), Font.BOLD, 14);
        setTextAreaFont(textArea, font);
        setTextAreaForeground(textArea, java.awt.Color.yellow);
        setTextAreaRows(textArea, 5);
        // The caret is coloured yellow so that it stays visible against the black background.
        setTextAreaCaretColor(textArea, java.awt.Color.yellow);
        
        // Makes the text area the scroll pane's viewport view. The scroll pane, not the text area,
        // is the component that the layout positions.
        setScrollViewport(scrollPane, textArea);

        // The layout is built for the content pane and then installed on that same container.
        // GroupLayout rejects use with any container other than the one it was created for.
        GroupLayout layout = new GroupLayout(getContentPane());
        java.awt.Container content = getContentPane();
        setContentLayout(content, layout);
        // Horizontally, the parallel LEADING group holds a sequence of container gap, scroll pane,
        // container gap. The pane's width starts from its default minimum, prefers 622 pixels and
        // may grow to Short.MAX_VALUE. Arguments are evaluated left to right, so the parallel
        // group exists before the sequential chain. That chain is built from the innermost
        // createSequential outward.
        setHorizontalGroup(layout, 
        		addHorizontalGroup(createParallelGroup(layout, GroupLayout.Alignment.LEADING), 
        				addTrailingGap(addSequentialComponent(addLeadingGap(createSequential(layout)), scrollPane, GroupLayout.DEFAULT_SIZE, 622, Short.MAX_VALUE))));
        // Vertically, the same gap, pane, gap sequence is used with a preferred height of 203
        // pixels. Both axes must be set, because GroupLayout requires each component to appear in
        // both the horizontal and the vertical groups.
        setVerticalGroup(layout, 
        		addVerticalGroup(createParallelGroupVertical(layout, GroupLayout.Alignment.LEADING), 
        				addTrailingGapVertical(addSequentialComponentVertical(addLeadingGapVertical(createSequentialVertical(layout)), scrollPane, GroupLayout.DEFAULT_SIZE, 203, Short.MAX_VALUE))));

        // Sizes the dialog to the layout's preferred size: roughly 622 by 203 pixels for the
        // scroll pane plus the container gaps. This runs only after every component and group is
        // in place.
        pack();
    }

    /**
     * Standalone entry point. It tries to switch the look and feel, logs any failure, and still
     * goes on to queue the DialogLauncher.
     */
    public static void main(String[] args) {
        try {
            // Walks the installed look and feels in the order UIManager returns them and stops at
            // the first whose name matches the string from l$q.剩. If none matches, the current
            // look and feel stays.
            for (LookAndFeelInfo info : installedLookAndFeels()) {
                // String.equals is exact and case-sensitive, so the name must match character for
                // character.
                if (namesMatch(l$q.剩(""), lookAndFeelName(info))) {
                    // Switches by fully qualified class name. Each of the four checked exceptions
                    // that UIManager.setLookAndFeel declares lands in its own catch below.
                    setLookAndFeel(getClassName(info));
                    // Only the first match is applied; later entries with the same name are never
                    // checked.
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Logs at SEVERE with a null message to the logger named after this class, passing the
            // exception as the thrown value. The four catch blocks differ only in which wrapper
            // trio and cache slots they use; this one uses slots 57, 59 and 61.
            logSevere(getLoggerFor(getNameOf(dlgResult.class)), Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            // Same logging path as above, through the second wrapper trio and its cache slots 63
            // to 65.
            logSevere2(getLoggerFor2(getNameOf2(dlgResult.class)), Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            // Third logging path, using cache slots 66 to 68.
            logSevere3(getLoggerFor3(getNameOf3(dlgResult.class)), Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            // Fourth logging path, using cache slots 69 to 71.
            logSevere4(getLoggerFor4(getNameOf4(dlgResult.class)), Level.SEVERE, null, ex);
        }
        // Reached whether or not the look and feel changed, because every catch above only logs.
        // EventQueue.invokeLater returns at once, and the new DialogLauncher's run method executes
        // later on the AWT event dispatch thread.
        invokeLater(new DialogLauncher());
    }

    /**
     * Replaces the whole content of the text area with s. Earlier text is neither kept nor
     * appended to.
     */
    public void ViewResult(String s) {
        setResultText(textArea, s);
    }

    /**
     * Shared cache of the ConstantCallSite objects that the bootstrap methods build. It is indexed
     * 0 to 29 by the number in each bootstrap method's name. The volatile modifier applies to the
     * array reference, not to writes of its elements.
     */
    private static volatile Object[] callSites;

    // Bootstrap methods, resolved by name through the linkage helpers below.
    private static Object bootstrap29(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Allocates the 30-slot array on first use. Every bootstrap method repeats this check, so
        // whichever of them runs first creates the array.
        if (callSites == null) {
            callSites = new Object[30];
        }
        // A slot is filled only once. Later calls with the same index return the cached call site
        // without any new lookup, whatever caller, name or type they pass.
        if (callSites[29] == null) {
            // Resolves an instance method of the class named by AppInto$b.狅, using a method name
            // from the same helper. Dropping the first parameter of type removes the receiver,
            // because findVirtual adds the receiver back as the handle's leading parameter; asType
            // then converts the handle to exactly type. Example: for a type (JTextArea,
            // String)void, the search is for a method taking (String) and returning void.
            callSites[29] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(AppInto$b.狅("")), 
                    AppInto$b.狅(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        // Returned as Object. Linkage.site then checks that it is a CallSite whose target type
        // equals the requested type.
        return callSites[29];
    }

    /**
     * Same lazy pattern for slot 2, with the class and method names supplied by aA$bs.ꯑ. The
     * instance method found is adapted to the full type, whose first parameter is the receiver.
     */
    private static Object bootstrap2(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[2] == null) {
            callSites[2] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(aA$bs.ꯑ("")), 
                    aA$bs.ꯑ(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[2];
    }

    /**
     * Slot 6, with names from aA$bs.ꯑ. A lookup failure propagates as one of the declared checked
     * exceptions before the slot is assigned, so the slot stays empty and the next call tries
     * again.
     */
    private static Object bootstrap6(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[6] == null) {
            callSites[6] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(aA$bs.ꯑ("")), 
                    aA$bs.ꯑ(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[6];
    }

    /**
     * Slot 13: an instance method named through aA$bs.ꯑ, bound as a ConstantCallSite whose target
     * cannot be replaced after construction.
     */
    private static Object bootstrap13(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[13] == null) {
            callSites[13] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(aA$bs.ꯑ("")), 
                    aA$bs.ꯑ(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[13];
    }

    /**
     * Slot 22, with class and method names from AppInto$b.狅. If the found method cannot be adapted
     * to type, asType throws WrongMethodTypeException.
     */
    private static Object bootstrap22(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[22] == null) {
            callSites[22] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(AppInto$b.狅("")), 
                    AppInto$b.狅(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[22];
    }

    /**
     * Slot 25, with names from aA$bs.ꯑ. The lookup comes from MethodHandles.lookup() in this
     * class, so access checks are made as if from dlgResult.
     */
    private static Object bootstrap25(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[25] == null) {
            callSites[25] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(aA$bs.ꯑ("")), 
                    aA$bs.ꯑ(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[25];
    }

    /**
     * Slot 26, with class and method names from l$q.剩, the same helper that main uses for the
     * look-and-feel name.
     */
    private static Object bootstrap26(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[26] == null) {
            callSites[26] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(l$q.剩("")), 
                    l$q.剩(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[26];
    }

    /**
     * Slot 28, with names from z$q.骴. Because the lookup is virtual, the call site dispatches on
     * the runtime class of its first argument.
     */
    private static Object bootstrap28(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[28] == null) {
            callSites[28] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(z$q.骴("")), 
                    z$q.骴(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[28];
    }

    /**
     * Slot 10: a virtual lookup with names from z$q.骴, receiver dropped before the search and
     * restored by asType.
     */
    private static Object bootstrap10(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[10] == null) {
            callSites[10] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(z$q.骴("")), 
                    z$q.骴(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[10];
    }

    /**
     * Slot 8: a virtual lookup with names from z$q.骴. Class.forName failures surface as the
     * declared ClassNotFoundException.
     */
    private static Object bootstrap8(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[8] == null) {
            callSites[8] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(z$q.骴("")), 
                    z$q.骴(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[8];
    }

    /**
     * Slot 23: a virtual lookup with names from l$q.剩, cached once filled.
     */
    private static Object bootstrap23(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[23] == null) {
            callSites[23] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(l$q.剩("")), 
                    l$q.剩(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[23];
    }

    /**
     * Slot 19: a virtual lookup with names from AppInto$b.狅.
     */
    private static Object bootstrap19(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[19] == null) {
            callSites[19] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(AppInto$b.狅("")), 
                    AppInto$b.狅(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[19];
    }

    /**
     * Slot 17: a virtual lookup with names from AppInto$b.狅. A missing method surfaces as the
     * declared NoSuchMethodException.
     */
    private static Object bootstrap17(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[17] == null) {
            callSites[17] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(AppInto$b.狅("")), 
                    AppInto$b.狅(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[17];
    }

    /**
     * Slot 1: a virtual lookup with names from z$q.骴.
     */
    private static Object bootstrap1(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[1] == null) {
            callSites[1] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(z$q.骴("")), 
                    z$q.骴(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[1];
    }

    /**
     * Slot 16 differs from the virtual slots: findStatic receives type unchanged, because a static
     * method has no receiver to drop. The asType call to that same type leaves the handle as it
     * is.
     */
    private static Object bootstrap16(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[16] == null) {
            callSites[16] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findStatic(
                    Class.forName(l$q.剩("")), 
                    l$q.剩(""), 
                    type
                ).asType(type)
            );
        }

        return callSites[16];
    }

    /**
     * Slot 24: a virtual lookup with names from z$q.骴.
     */
    private static Object bootstrap24(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[24] == null) {
            callSites[24] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(z$q.骴("")), 
                    z$q.骴(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[24];
    }

    /**
     * Slot 15: a virtual lookup with names from aA$bs.ꯑ.
     */
    private static Object bootstrap15(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[15] == null) {
            callSites[15] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(aA$bs.ꯑ("")), 
                    aA$bs.ꯑ(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[15];
    }

    /**
     * Slot 7: a virtual lookup with names from aA$bs.ꯑ.
     */
    private static Object bootstrap7(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[7] == null) {
            callSites[7] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(aA$bs.ꯑ("")), 
                    aA$bs.ꯑ(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[7];
    }

    /**
     * Slot 12: a virtual lookup with names from AppInto$b.狅.
     */
    private static Object bootstrap12(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[12] == null) {
            callSites[12] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(AppInto$b.狅("")), 
                    AppInto$b.狅(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[12];
    }

    /**
     * Slot 21: a virtual lookup with names from z$q.骴.
     */
    private static Object bootstrap21(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[21] == null) {
            callSites[21] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(z$q.骴("")), 
                    z$q.骴(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[21];
    }

    /**
     * Slot 11: a virtual lookup with names from z$q.骴.
     */
    private static Object bootstrap11(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[11] == null) {
            callSites[11] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(z$q.骴("")), 
                    z$q.骴(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[11];
    }

    /**
     * Slot 14: a static lookup with names from l$q.剩, so the full type is searched as it stands.
     */
    private static Object bootstrap14(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[14] == null) {
            callSites[14] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findStatic(
                    Class.forName(l$q.剩("")), 
                    l$q.剩(""), 
                    type
                ).asType(type)
            );
        }

        return callSites[14];
    }

    /**
     * Slot 5: a static lookup with names from z$q.骴, using the full type without dropping a
     * receiver.
     */
    private static Object bootstrap5(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[5] == null) {
            callSites[5] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findStatic(
                    Class.forName(z$q.骴("")), 
                    z$q.骴(""), 
                    type
                ).asType(type)
            );
        }

        return callSites[5];
    }

    /**
     * Slot 4: a virtual lookup with names from aA$bs.ꯑ.
     */
    private static Object bootstrap4(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[4] == null) {
            callSites[4] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(aA$bs.ꯑ("")), 
                    aA$bs.ꯑ(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[4];
    }

    /**
     * Slot 18: a virtual lookup with names from aA$bs.ꯑ.
     */
    private static Object bootstrap18(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[18] == null) {
            callSites[18] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(aA$bs.ꯑ("")), 
                    aA$bs.ꯑ(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[18];
    }

    /**
     * Slot 3: a static lookup with names from AppInto$b.狅, using the full type.
     */
    private static Object bootstrap3(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[3] == null) {
            callSites[3] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findStatic(
                    Class.forName(AppInto$b.狅("")), 
                    AppInto$b.狅(""), 
                    type
                ).asType(type)
            );
        }

        return callSites[3];
    }

    /**
     * Slot 20: a virtual lookup with names from aA$bs.ꯑ.
     */
    private static Object bootstrap20(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[20] == null) {
            callSites[20] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(aA$bs.ꯑ("")), 
                    aA$bs.ꯑ(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[20];
    }

    /**
     * Slot 0: a virtual lookup with names from aA$bs.ꯑ.
     */
    private static Object bootstrap0(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[0] == null) {
            callSites[0] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(aA$bs.ꯑ("")), 
                    aA$bs.ꯑ(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[0];
    }

    /**
     * Slot 9: a virtual lookup with names from z$q.骴.
     */
    private static Object bootstrap9(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[9] == null) {
            callSites[9] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findVirtual(
                    Class.forName(z$q.骴("")), 
                    z$q.骴(""), 
                    type.dropParameterTypes(0, 1)
                ).asType(type)
            );
        }

        return callSites[9];
    }

    /**
     * Slot 27: a static lookup with names from AppInto$b.狅, the last of the five static slots,
     * which are 3, 5, 14, 16 and 27.
     */
    private static Object bootstrap27(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[30];
        }
        if (callSites[27] == null) {
            callSites[27] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup().findStatic(
                    Class.forName(AppInto$b.狅("")), 
                    AppInto$b.狅(""), 
                    type
                ).asType(type)
            );
        }

        return callSites[27];
    }

    /**
     * Sets the scroll pane's background. The first call tries to link a call site of type
     * (JScrollPane, Color)void in cache slot 0. Every call, linked or not, then calls
     * setBackground directly.
     */
    private static void setScrollBackground(JScrollPane scrollPane, Color color) {
        // Reads the slot without locking; AtomicReferenceArray returns the latest stored entry.
        Linkage linked = Linkage.cells.get(0);
        // An empty slot means no earlier call has recorded an outcome, so linking is attempted.
        // Once filled, a slot is never cleared.
        if (linked == null) {
            try {
                // handle0 supplies the bootstrap handle, and Linkage.site invokes it with this
                // class's lookup, a name string and type1. keep stores the result only if the slot
                // is still empty; otherwise the entry already there is kept.
                linked = Linkage.keep(0, Linkage.site(dlgResult.handle0(), MethodHandles.lookup(), "", type1()), null);
            } catch (LinkageError le) {
                // A failed link is stored as the slot's error, including an error rethrown from
                // handle0's own cache. Later calls then skip linking, and nothing in this method
                // throws the stored error.
                linked = Linkage.keep(0, null, le);
            }
        }
        // The Swing call runs whatever the slot holds. Unchecked exceptions and errors pass
        // through unchanged, and any other Throwable is rethrown by Linkage.pass without being
        // wrapped.
        try {
            scrollPane.setBackground(color);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Returns the handle of a static method of this class that has the bootstrap signature from
     * type0, caching it in slot 1. A lookup failure becomes a LinkageError through Linkage.failure
     * and is cached, so every later call rethrows that same error from get instead of searching
     * again.
     */
    private static MethodHandle handle0() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic searches only dlgResult, using the name string given and the
                // signature (Object, String, MethodType)Object that every bootstrap method shares.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                // All three reflective catches route through Linkage.failure. The two subtypes are
                // listed before ReflectiveOperationException, as Java requires, and failure gives
                // each its own LinkageError subclass.
                linked = Linkage.keep(1, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(1, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(1, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(1, null, le);
            }
        }
        // Throws the cached error if the lookup failed; otherwise it casts the cached value back
        // to MethodHandle.
        return (MethodHandle)linked.get();
    }

    /**
     * Describes the bootstrap signature: an Object caller, a String name and a MethodType,
     * returning Object. It matches the bootstrap methods' parameters exactly, which is what lets
     * the handle methods find them with findStatic.
     */
    private static MethodType type0() {
        Class<?> objectClass = Object.class;
        Class<?> stringClass = String.class;
        Class<?> methodTypeClass = MethodType.class;
        Class<?>[] cArray0 = new Class<?>[] {objectClass, stringClass, methodTypeClass};
        Class<?> returnClass = Object.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * (JScrollPane, Color)void. The leading JScrollPane is the receiver, which a virtual bootstrap
     * drops before its lookup. Shared by setScrollBackground and setScrollForeground.
     */
    private static MethodType type1() {
        Class<?> jscrollpaneClass = JScrollPane.class;
        Class<?> colorClass = Color.class;
        Class<?>[] cArray0 = new Class<?>[] {jscrollpaneClass, colorClass};
        Class<?> returnClass = void.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Same link-then-call shape as setScrollBackground, using slot 2, handle1 and type2, then
     * installs the border on the scroll pane.
     */
    private static void setScrollBorder(JScrollPane scrollPane, Border border) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(dlgResult.handle1(), MethodHandles.lookup(), "", type2()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(2, null, le);
            }
        }
        try {
            scrollPane.setBorder(border);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Same lookup as handle0 but cached in slot 3, so its success or failure is tracked
     * separately.
     */
    private static MethodHandle handle1() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(3, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(3, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(3, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(3, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (JScrollPane, Border)void, the setBorder call with its receiver first.
     */
    private static MethodType type2() {
        Class<?> jscrollpaneClass = JScrollPane.class;
        Class<?> borderClass = Border.class;
        Class<?>[] cArray0 = new Class<?>[] {jscrollpaneClass, borderClass};
        Class<?> returnClass = void.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Returns the etched border from BorderFactory. Its link attempt uses slot 4 and type3, which
     * has no parameters because the factory call is static.
     */
    private static Border createScrollBorder() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(dlgResult.handle2(), MethodHandles.lookup(), "", type3()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(4, null, le);
            }
        }
        try {
            return javax.swing.BorderFactory.createEtchedBorder();
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 5; on failure it replays the stored error like the
     * other handle methods.
     */
    private static MethodHandle handle2() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(5, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(5, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(5, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(5, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * No parameters and a Border result: the shape of a static factory call with no receiver.
     */
    private static MethodType type3() {
        Class<?>[] cArray0 = new Class<?>[] {};
        Class<?> returnClass = Border.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Sets the scroll pane's foreground. It links through slot 6 with handle3 and reuses type1,
     * since its signature matches setScrollBackground's.
     */
    private static void setScrollForeground(JScrollPane scrollPane, Color color) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(dlgResult.handle3(), MethodHandles.lookup(), "", type1()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(6, null, le);
            }
        }
        try {
            scrollPane.setForeground(color);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 7.
     */
    private static MethodHandle handle3() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(7, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(7, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(7, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(7, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * Sets whether the text area accepts typing. It links through slot 8 with handle4 and type4;
     * the constructor passes false.
     */
    private static void setTextAreaEditable(JTextArea textArea, boolean editable) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(dlgResult.handle4(), MethodHandles.lookup(), "", type4()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(8, null, le);
            }
        }
        try {
            textArea.setEditable(editable);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 9.
     */
    private static MethodHandle handle4() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(9, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(9, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(9, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(9, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (JTextArea, boolean)void. The primitive boolean.class matters because MethodType.equals in
     * Linkage.site treats boolean and Boolean as different types.
     */
    private static MethodType type4() {
        Class<?> jtextareaClass = JTextArea.class;
        Class<?> zClass = boolean.class;
        Class<?>[] cArray0 = new Class<?>[] {jtextareaClass, zClass};
        Class<?> returnClass = void.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Sets the text area's background through slot 10, handle5 and type5.
     */
    private static void setTextAreaBackground(JTextArea textArea, Color color) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(dlgResult.handle5(), MethodHandles.lookup(), "", type5()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(10, null, le);
            }
        }
        try {
            textArea.setBackground(color);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 11.
     */
    private static MethodHandle handle5() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(11, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(11, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(11, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(11, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (JTextArea, Color)void, shared by the background, foreground and caret colour wrappers.
     */
    private static MethodType type5() {
        Class<?> jtextareaClass = JTextArea.class;
        Class<?> colorClass = Color.class;
        Class<?>[] cArray0 = new Class<?>[] {jtextareaClass, colorClass};
        Class<?> returnClass = void.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Sets the text area's column count through slot 12, handle6 and type6; the constructor passes
     * 20.
     */
    private static void setTextAreaColumns(JTextArea textArea, int columns) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(dlgResult.handle6(), MethodHandles.lookup(), "", type6()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(12, null, le);
            }
        }
        try {
            textArea.setColumns(columns);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 13.
     */
    private static MethodHandle handle6() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(13, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(13, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(13, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(13, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (JTextArea, int)void, shared by the column and row wrappers, since both take one primitive
     * int.
     */
    private static MethodType type6() {
        Class<?> jtextareaClass = JTextArea.class;
        Class<?> iClass = int.class;
        Class<?>[] cArray0 = new Class<?>[] {jtextareaClass, iClass};
        Class<?> returnClass = void.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Applies the font to the text area through slot 14, handle7 and type7.
     */
    private static void setTextAreaFont(JTextArea textArea, Font font) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(dlgResult.handle7(), MethodHandles.lookup(), "", type7()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(14, null, le);
            }
        }
        try {
            textArea.setFont(font);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 15.
     */
    private static MethodHandle handle7() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(15, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(15, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(15, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(15, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (JTextArea, Font)void for setTextAreaFont.
     */
    private static MethodType type7() {
        Class<?> jtextareaClass = JTextArea.class;
        Class<?> fontClass = Font.class;
        Class<?>[] cArray0 = new Class<?>[] {jtextareaClass, fontClass};
        Class<?> returnClass = void.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Sets the text area's foreground through slot 16 and handle8, reusing type5.
     */
    private static void setTextAreaForeground(JTextArea textArea, Color color) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(dlgResult.handle8(), MethodHandles.lookup(), "", type5()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(16, null, le);
            }
        }
        try {
            textArea.setForeground(color);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 17.
     */
    private static MethodHandle handle8() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(17, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(17, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(17, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(17, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * Sets the text area's row count through slot 18 and handle9, reusing type6; the constructor
     * passes 5.
     */
    private static void setTextAreaRows(JTextArea textArea, int rows) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(dlgResult.handle9(), MethodHandles.lookup(), "", type6()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(18, null, le);
            }
        }
        try {
            textArea.setRows(rows);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 19.
     */
    private static MethodHandle handle9() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(19, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(19, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(19, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(19, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * Sets the caret colour through slot 20 and handle10, reusing type5.
     */
    private static void setTextAreaCaretColor(JTextArea textArea, Color color) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(dlgResult.handle10(), MethodHandles.lookup(), "", type5()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(20, null, le);
            }
        }
        try {
            textArea.setCaretColor(color);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 21.
     */
    private static MethodHandle handle10() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(21, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(21, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(21, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(21, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * Makes component the scroll pane's viewport view, replacing any earlier view. It links
     * through slot 22, handle11 and type8.
     */
    private static void setScrollViewport(JScrollPane scrollPane, Component component) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(dlgResult.handle11(), MethodHandles.lookup(), "", type8()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(22, null, le);
            }
        }
        try {
            scrollPane.setViewportView(component);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 23.
     */
    private static MethodHandle handle11() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(23, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(23, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(23, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(23, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * The second parameter is Component rather than JTextArea, matching setViewportView's declared
     * parameter, so the exact type check in Linkage.site can succeed.
     */
    private static MethodType type8() {
        Class<?> jscrollpaneClass = JScrollPane.class;
        Class<?> componentClass = Component.class;
        Class<?>[] cArray0 = new Class<?>[] {jscrollpaneClass, componentClass};
        Class<?> returnClass = void.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Installs the layout manager on the container through slot 24, handle12 and type9.
     */
    private static void setContentLayout(Container container, LayoutManager layout) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(dlgResult.handle12(), MethodHandles.lookup(), "", type9()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(24, null, le);
            }
        }
        try {
            container.setLayout(layout);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 25.
     */
    private static MethodHandle handle12() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(25, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(25, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(25, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(25, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (Container, LayoutManager)void, the receiver followed by the layout.
     */
    private static MethodType type9() {
        Class<?> containerClass = Container.class;
        Class<?> layoutClass = LayoutManager.class;
        Class<?>[] cArray0 = new Class<?>[] {containerClass, layoutClass};
        Class<?> returnClass = void.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Sets the horizontal root group of the layout through slot 26, handle13 and type10.
     */
    private static void setHorizontalGroup(GroupLayout layout, Group group) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(dlgResult.handle13(), MethodHandles.lookup(), "", type10()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(26, null, le);
            }
        }
        try {
            layout.setHorizontalGroup(group);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 27.
     */
    private static MethodHandle handle13() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(27, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(27, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(27, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(27, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (GroupLayout, Group)void, shared with setVerticalGroup.
     */
    private static MethodType type10() {
        Class<?> layoutClass = GroupLayout.class;
        Class<?> groupClass = GroupLayout.Group.class;
        Class<?>[] cArray0 = new Class<?>[] {layoutClass, groupClass};
        Class<?> returnClass = void.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Adds group as a child of pgroup and returns pgroup itself, which lets the constructor pass
     * the result straight to setHorizontalGroup. It links through slot 28 with type11.
     */
    private static ParallelGroup addHorizontalGroup(ParallelGroup pgroup, Group group) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.site(dlgResult.handle14(), MethodHandles.lookup(), "", type11()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(28, null, le);
            }
        }
        try {
            return pgroup.addGroup(group);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 29 and shared by addHorizontalGroup and
     * addVerticalGroup.
     */
    private static MethodHandle handle14() {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(29, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(29, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(29, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(29, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (ParallelGroup, Group)ParallelGroup: receiver, child group and the same group returned.
     */
    private static MethodType type11() {
        Class<?> pgroupClass = GroupLayout.ParallelGroup.class;
        Class<?> groupClass = GroupLayout.Group.class;
        Class<?>[] cArray0 = new Class<?>[] {pgroupClass, groupClass};
        Class<?> returnClass = GroupLayout.ParallelGroup.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Creates a parallel group with the given alignment. With LEADING, children line up on the
     * leading edge of the horizontal axis. It links through slot 30 with type12.
     */
    private static ParallelGroup createParallelGroup(GroupLayout layout, Alignment alignment) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.site(dlgResult.handle15(), MethodHandles.lookup(), "", type12()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(30, null, le);
            }
        }
        try {
            return layout.createParallelGroup(alignment);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 31, shared by both parallel-group wrappers.
     */
    private static MethodHandle handle15() {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(31, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(31, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(31, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(31, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (GroupLayout, Alignment)ParallelGroup.
     */
    private static MethodType type12() {
        Class<?> layoutClass = GroupLayout.class;
        Class<?> alignmentClass = GroupLayout.Alignment.class;
        Class<?>[] cArray0 = new Class<?>[] {layoutClass, alignmentClass};
        Class<?> returnClass = GroupLayout.ParallelGroup.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Appends the preferred gap to the container edge and returns the same sequential group.
     * Called last in the chain, it places this gap after the scroll pane. It links through slot 32
     * with type13.
     */
    private static SequentialGroup addTrailingGap(SequentialGroup sgroup) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.site(dlgResult.handle16(), MethodHandles.lookup(), "", type13()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(32, null, le);
            }
        }
        try {
            return sgroup.addContainerGap();
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 33, shared by all four container-gap wrappers.
     */
    private static MethodHandle handle16() {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(33, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(33, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(33, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(33, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (SequentialGroup)SequentialGroup: a receiver-only call that returns the receiver for
     * chaining.
     */
    private static MethodType type13() {
        Class<?> sgroupClass = GroupLayout.SequentialGroup.class;
        Class<?>[] cArray0 = new Class<?>[] {sgroupClass};
        Class<?> returnClass = GroupLayout.SequentialGroup.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Appends component with explicit minimum, preferred and maximum sizes along the group's axis
     * and returns the group. The constructor passes GroupLayout.DEFAULT_SIZE as the minimum, so
     * the component's own minimum size is used. It links through slot 34 with type14.
     */
    private static SequentialGroup addSequentialComponent(SequentialGroup sgroup, Component component, int min, int preferred, int max) {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34, Linkage.site(dlgResult.handle17(), MethodHandles.lookup(), "", type14()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(34, null, le);
            }
        }
        try {
            return sgroup.addComponent(component, min, preferred, max);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 35, shared by both add-component wrappers.
     */
    private static MethodHandle handle17() {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(35, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(35, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(35, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(35, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * Five parameters: the sequential group, the component, and three ints in minimum, preferred,
     * maximum order, returning the group.
     */
    private static MethodType type14() {
        Class<?> sgroupClass = GroupLayout.SequentialGroup.class;
        Class<?> componentClass = Component.class;
        Class<?> iClass0 = int.class;
        Class<?> iClass1 = int.class;
        Class<?> iClass2 = int.class;
        Class<?>[] cArray0 = new Class<?>[] {sgroupClass, componentClass, iClass0, iClass1, iClass2};
        Class<?> returnClass = GroupLayout.SequentialGroup.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Makes the same addContainerGap call as addTrailingGap. It runs first, on the empty sequence,
     * so this gap lies between the container edge and the scroll pane. It has its own slot 36 but
     * shares handle16.
     */
    private static SequentialGroup addLeadingGap(SequentialGroup sgroup) {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36, Linkage.site(dlgResult.handle16(), MethodHandles.lookup(), "", type13()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(36, null, le);
            }
        }
        try {
            return sgroup.addContainerGap();
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Creates an empty sequential group on the layout, through slot 37, handle18 and type15.
     */
    private static SequentialGroup createSequential(GroupLayout layout) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37, Linkage.site(dlgResult.handle18(), MethodHandles.lookup(), "", type15()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(37, null, le);
            }
        }
        try {
            return layout.createSequentialGroup();
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 38.
     */
    private static MethodHandle handle18() {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(38, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(38, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(38, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(38, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (GroupLayout)SequentialGroup.
     */
    private static MethodType type15() {
        Class<?> layoutClass = GroupLayout.class;
        Class<?>[] cArray0 = new Class<?>[] {layoutClass};
        Class<?> returnClass = GroupLayout.SequentialGroup.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Sets the vertical root group through slot 39 and handle19, reusing type10.
     */
    private static void setVerticalGroup(GroupLayout layout, Group group) {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39, Linkage.site(dlgResult.handle19(), MethodHandles.lookup(), "", type10()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(39, null, le);
            }
        }
        try {
            layout.setVerticalGroup(group);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 40.
     */
    private static MethodHandle handle19() {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(40, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(40, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(40, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(40, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * Vertical counterpart of addHorizontalGroup, with its own slot 41 but handle14 and type11
     * shared.
     */
    private static ParallelGroup addVerticalGroup(ParallelGroup pgroup, Group group) {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41, Linkage.site(dlgResult.handle14(), MethodHandles.lookup(), "", type11()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(41, null, le);
            }
        }
        try {
            return pgroup.addGroup(group);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Vertical counterpart of createParallelGroup, with slot 42. On this axis LEADING aligns
     * children to the top.
     */
    private static ParallelGroup createParallelGroupVertical(GroupLayout layout, Alignment alignment) {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42, Linkage.site(dlgResult.handle15(), MethodHandles.lookup(), "", type12()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(42, null, le);
            }
        }
        try {
            return layout.createParallelGroup(alignment);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Final vertical gap, after the scroll pane, with slot 43.
     */
    private static SequentialGroup addTrailingGapVertical(SequentialGroup sgroup) {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43, Linkage.site(dlgResult.handle16(), MethodHandles.lookup(), "", dlgResult.type13()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(43, null, le);
            }
        }
        try {
            return sgroup.addContainerGap();
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Adds the scroll pane to the vertical sequence, with slot 44; the constructor passes 203 as
     * the preferred height.
     */
    private static SequentialGroup addSequentialComponentVertical(SequentialGroup sgroup, Component component, int min, int preferred, int max) {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44, Linkage.site(dlgResult.handle17(), MethodHandles.lookup(), "", dlgResult.type14()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(44, null, le);
            }
        }
        try {
            return sgroup.addComponent(component, min, preferred, max);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * First vertical gap, between the top edge and the scroll pane, with slot 45.
     */
    private static SequentialGroup addLeadingGapVertical(SequentialGroup sgroup) {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage.keep(45, Linkage.site(dlgResult.handle16(), MethodHandles.lookup(), "", dlgResult.type13()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(45, null, le);
            }
        }
        try {
            return sgroup.addContainerGap();
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Creates the vertical sequential group, with slot 46 and handle18 shared with
     * createSequential.
     */
    private static SequentialGroup createSequentialVertical(GroupLayout layout) {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage.keep(46, Linkage.site(dlgResult.handle18(), MethodHandles.lookup(), "", dlgResult.type15()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(46, null, le);
            }
        }
        try {
            return layout.createSequentialGroup();
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Returns the look and feels installed in UIManager, linking through slot 47 with type16,
     * which has no receiver because the call is static.
     */
    private static LookAndFeelInfo[] installedLookAndFeels() {
        Linkage linked = Linkage.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage.keep(47, Linkage.site(dlgResult.handle20(), MethodHandles.lookup(), "", type16()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(47, null, le);
            }
        }
        try {
            return UIManager.getInstalledLookAndFeels();
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 48.
     */
    private static MethodHandle handle20() {
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage.keep(48, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(48, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(48, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(48, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(48, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * No parameters and a LookAndFeelInfo array result.
     */
    private static MethodType type16() {
        Class<?>[] cArray0 = new Class<?>[] {};
        Class<?> returnClass = UIManager.LookAndFeelInfo[].class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Returns name.equals(other), so a null other gives false and a null name throws
     * NullPointerException, which passes through unchanged. It links through slot 49 with type17.
     */
    private static boolean namesMatch(String name, Object other) {
        Linkage linked = Linkage.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage.keep(49, Linkage.site(dlgResult.handle21(), MethodHandles.lookup(), "", type17()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(49, null, le);
            }
        }
        try {
            return name.equals(other);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 50.
     */
    private static MethodHandle handle21() {
        Linkage linked = Linkage.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage.keep(50, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(50, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(50, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(50, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(50, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (String, Object)boolean. The second parameter is Object to match String.equals.
     */
    private static MethodType type17() {
        Class<?> stringClass = String.class;
        Class<?> objectClass = Object.class;
        Class<?>[] cArray0 = new Class<?>[] {stringClass, objectClass};
        Class<?> returnClass = boolean.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Returns the display name of a look and feel, linking through slot 51 with type18.
     */
    private static String lookAndFeelName(LookAndFeelInfo info) {
        Linkage linked = Linkage.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage.keep(51, Linkage.site(dlgResult.handle22(), MethodHandles.lookup(), "", type18()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(51, null, le);
            }
        }
        try {
            return info.getName();
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 52.
     */
    private static MethodHandle handle22() {
        Linkage linked = Linkage.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage.keep(52, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(52, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(52, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(52, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(52, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (LookAndFeelInfo)String, shared by the name and class-name wrappers.
     */
    private static MethodType type18() {
        Class<?> infoClass = LookAndFeelInfo.class;
        Class<?>[] cArray0 = new Class<?>[] {infoClass};
        Class<?> returnClass = String.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    // The look-and-feel errors are rethrown unchecked by the call site, so they are declared here.
    private static void setLookAndFeel(String className) throws ClassNotFoundException, InstantiationException,
            IllegalAccessException, UnsupportedLookAndFeelException {
        // Uses slot 53 and type19. Checked exceptions from UIManager.setLookAndFeel reach the
        // Throwable branch and are rethrown unchanged by Linkage.pass, so main's catch blocks see
        // the original exception types.
        Linkage linked = Linkage.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage.keep(53, Linkage.site(dlgResult.handle23(), MethodHandles.lookup(), "", type19()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(53, null, le);
            }
        }
        try {
            UIManager.setLookAndFeel(className);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 54.
     */
    private static MethodHandle handle23() {
        Linkage linked = Linkage.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage.keep(54, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(54, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(54, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(54, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(54, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (String)void, a static call taking only the class name.
     */
    private static MethodType type19() {
        Class<?> stringClass = String.class;
        Class<?>[] cArray0 = new Class<?>[] {stringClass};
        Class<?> returnClass = void.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Returns the fully qualified class name that setLookAndFeel loads, linking through slot 55
     * and reusing type18.
     */
    private static String getClassName(LookAndFeelInfo info) {
        Linkage linked = Linkage.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage.keep(55, Linkage.site(dlgResult.handle24(), MethodHandles.lookup(), "", type18()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(55, null, le);
            }
        }
        try {
            return info.getClassName();
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 56.
     */
    private static MethodHandle handle24() {
        Linkage linked = Linkage.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage.keep(56, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(56, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(56, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(56, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(56, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * Logs thrown at level with message through Logger.log, linking through slot 57 with type20.
     * With the null message main passes, the record carries only the level and the exception.
     */
    private static void logSevere(Logger logger, Level level, String message, Throwable thrown) {
        Linkage linked = Linkage.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage.keep(57, Linkage.site(dlgResult.handle25(), MethodHandles.lookup(), "", type20()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(57, null, le);
            }
        }
        try {
            logger.log(level, message, thrown);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 58, shared by the four logging wrappers.
     */
    private static MethodHandle handle25() {
        Linkage linked = Linkage.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage.keep(58, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(58, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(58, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(58, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(58, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (Logger, Level, String, Throwable)void.
     */
    private static MethodType type20() {
        Class<?> loggerClass = Logger.class;
        Class<?> levelClass = Level.class;
        Class<?> stringClass = String.class;
        Class<?> throwableClass = Throwable.class;
        Class<?>[] cArray0 = new Class<?>[] {loggerClass, levelClass, stringClass, throwableClass};
        Class<?> returnClass = void.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Returns the named logger from Logger.getLogger, which hands back the existing logger for a
     * name already registered, so all four catch paths log to the same logger. It links through
     * slot 59 with type21.
     */
    private static Logger getLoggerFor(String name) {
        Linkage linked = Linkage.cells.get(59);
        if (linked == null) {
            try {
                linked = Linkage.keep(59, Linkage.site(dlgResult.handle26(), MethodHandles.lookup(), "", type21()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(59, null, le);
            }
        }
        try {
            return Logger.getLogger(name);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 60, shared by the four logger wrappers.
     */
    private static MethodHandle handle26() {
        Linkage linked = Linkage.cells.get(60);
        if (linked == null) {
            try {
                linked = Linkage.keep(60, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(60, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(60, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(60, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(60, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (String)Logger.
     */
    private static MethodType type21() {
        Class<?> stringClass = String.class;
        Class<?>[] cArray0 = new Class<?>[] {stringClass};
        Class<?> returnClass = Logger.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Returns klass.getName(); for dlgResult.class that is the package-qualified name in package
     * bm.mg. It links through slot 61 with type22.
     */
    private static String getNameOf(Class<?> klass) {
        Linkage linked = Linkage.cells.get(61);
        if (linked == null) {
            try {
                linked = Linkage.keep(61, Linkage.site(dlgResult.handle27(), MethodHandles.lookup(), "", type22()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(61, null, le);
            }
        }
        try {
            return klass.getName();
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 62, shared by the four name wrappers.
     */
    private static MethodHandle handle27() {
        Linkage linked = Linkage.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage.keep(62, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(62, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(62, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(62, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(62, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (Class)String.
     */
    private static MethodType type22() {
        Class<?> klassClass = Class.class;
        Class<?>[] cArray0 = new Class<?>[] {klassClass};
        Class<?> returnClass = String.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Same logging call as logSevere, used for InstantiationException, with its own slot 63.
     */
    private static void logSevere2(Logger logger, Level level, String message, Throwable thrown) {
        Linkage linked = Linkage.cells.get(63);
        if (linked == null) {
            try {
                linked = Linkage.keep(63, Linkage.site(dlgResult.handle25(), MethodHandles.lookup(), "", type20()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(63, null, le);
            }
        }
        try {
            logger.log(level, message, thrown);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Same logger fetch as getLoggerFor, with its own slot 64.
     */
    private static Logger getLoggerFor2(String name) {
        Linkage linked = Linkage.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage.keep(64, Linkage.site(dlgResult.handle26(), MethodHandles.lookup(), "", type21()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(64, null, le);
            }
        }
        try {
            return Logger.getLogger(name);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Same class-name call as getNameOf, with its own slot 65.
     */
    private static String getNameOf2(Class<?> klass) {
        Linkage linked = Linkage.cells.get(65);
        if (linked == null) {
            try {
                linked = Linkage.keep(65, Linkage.site(dlgResult.handle27(), MethodHandles.lookup(), "", type22()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(65, null, le);
            }
        }
        try {
            return klass.getName();
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Logging wrapper for IllegalAccessException, slot 66.
     */
    private static void logSevere3(Logger logger, Level level, String message, Throwable thrown) {
        Linkage linked = Linkage.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage.keep(66, Linkage.site(dlgResult.handle25(), MethodHandles.lookup(), "", type20()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(66, null, le);
            }
        }
        try {
            logger.log(level, message, thrown);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Logger fetch for the third catch path, slot 67.
     */
    private static Logger getLoggerFor3(String name) {
        Linkage linked = Linkage.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage.keep(67, Linkage.site(dlgResult.handle26(), MethodHandles.lookup(), "", type21()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(67, null, le);
            }
        }
        try {
            return Logger.getLogger(name);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Class-name call for the third catch path, slot 68.
     */
    private static String getNameOf3(Class<?> klass) {
        Linkage linked = Linkage.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage.keep(68, Linkage.site(dlgResult.handle27(), MethodHandles.lookup(), "", type22()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(68, null, le);
            }
        }
        try {
            return klass.getName();
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Logging wrapper for UnsupportedLookAndFeelException, slot 69.
     */
    private static void logSevere4(Logger logger, Level level, String message, Throwable thrown) {
        Linkage linked = Linkage.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage.keep(69, Linkage.site(dlgResult.handle25(), MethodHandles.lookup(), "", type20()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(69, null, le);
            }
        }
        try {
            logger.log(level, message, thrown);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Logger fetch for the fourth catch path, slot 70.
     */
    private static Logger getLoggerFor4(String name) {
        Linkage linked = Linkage.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage.keep(70, Linkage.site(dlgResult.handle26(), MethodHandles.lookup(), "", type21()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(70, null, le);
            }
        }
        try {
            return Logger.getLogger(name);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Class-name call for the fourth catch path, slot 71.
     */
    private static String getNameOf4(Class<?> klass) {
        Linkage linked = Linkage.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage.keep(71, Linkage.site(dlgResult.handle27(), MethodHandles.lookup(), "", type22()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(71, null, le);
            }
        }
        try {
            return klass.getName();
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Queues r on the AWT event queue and returns immediately; r runs later on the event dispatch
     * thread. It links through slot 72 with type23.
     */
    private static void invokeLater(Runnable r) {
        Linkage linked = Linkage.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage.keep(72, Linkage.site(dlgResult.handle28(), MethodHandles.lookup(), "", type23()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(72, null, le);
            }
        }
        try {
            java.awt.EventQueue.invokeLater(r);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 73.
     */
    private static MethodHandle handle28() {
        Linkage linked = Linkage.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage.keep(73, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(73, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(73, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(73, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(73, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (Runnable)void.
     */
    private static MethodType type23() {
        Class<?> runnableClass = Runnable.class;
        Class<?>[] cArray0 = new Class<?>[] {runnableClass};
        Class<?> returnClass = void.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    /**
     * Replaces the text area's content with text, linking through slot 74 with type24.
     */
    private static void setResultText(JTextArea textArea, String text) {
        Linkage linked = Linkage.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage.keep(74, Linkage.site(dlgResult.handle29(), MethodHandles.lookup(), "", type24()), null);
            } catch (LinkageError le) {
                linked = Linkage.keep(74, null, le);
            }
        }
        try {
            textArea.setText(text);
        } catch (RuntimeException ex) { throw ex;
        } catch (Error er) { throw er;
        } catch (Throwable th) { throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle lookup cached in slot 75, the last index of the 76-entry cells array.
     */
    private static MethodHandle handle29() {
        Linkage linked = Linkage.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage.keep(75, MethodHandles.lookup().findStatic(dlgResult.class, "", dlgResult.type0()), null);
            } catch (IllegalAccessException ex) { 
                linked = Linkage.keep(75, null, Linkage.failure(ex));
            } catch (NoSuchMethodException ex) { 
                linked = Linkage.keep(75, null, Linkage.failure(ex));
            } catch (ReflectiveOperationException ex) { 
                linked = Linkage.keep(75, null, Linkage.failure(ex));
            } catch (LinkageError le) {
                linked = Linkage.keep(75, null, le);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (JTextArea, String)void.
     */
    private static MethodType type24() {
        Class<?> jtextareaClass = JTextArea.class;
        Class<?> stringClass = String.class;
        Class<?>[] cArray0 = new Class<?>[] {jtextareaClass, stringClass};
        Class<?> returnClass = void.class;
        return MethodType.methodType(returnClass, cArray0);
    }

    // Caches each linked call site or method handle, or the linkage error to rethrow on use.
    private static final class Linkage {
        /**
         * Holds 76 slots, indices 0 to 75, and each wrapper and each handle method owns one fixed
         * index. AtomicReferenceArray lets keep publish an entry with compare-and-set, so
         * concurrent first calls agree on one stored entry.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(76);

        /**
         * The linked call site or method handle; left null when linking failed.
         */
        final Object value;
        /**
         * Set when linking failed. get throws it on every call, so one failure is replayed rather
         * than retried.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Stores a new entry in slot n only if the slot is still null, then returns whatever the
         * slot holds. Example: two threads both miss slot 7 and each build an entry. One
         * compareAndSet succeeds and the other fails, and both return the winner's entry.
         */
        static Linkage keep(int n, Object value, LinkageError error) {
            cells.compareAndSet(n, null, new Linkage(value, error));
            return cells.get(n);
        }
        
        /**
         * A stored error takes precedence: it is thrown before the value is ever returned.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Invokes a bootstrap handle and checks its result. The arguments are the lookup, the name
         * and the expected MethodType, in that order, so args[2] is the type the call site's
         * target must equal. Example: for setTextAreaColumns, args[2] is (JTextArea, int)void, and
         * a target taking Integer instead of int fails.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                // invokeWithArguments spreads the array into separate arguments and adapts them to
                // the bootstrap's declared parameter types.
                Object result = bootstrap.invokeWithArguments(args);
                // A result that is not a CallSite is rejected. The ClassCastException is caught
                // below and wrapped in BootstrapMethodError.
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // MethodType.equals compares return and parameter types exactly, so a target that
                // differs only by boxing or by a subtype still fails.
                if (!((CallSite)result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (RuntimeException ex) {
                // Runtime exceptions, including the two thrown above, become BootstrapMethodError,
                // a LinkageError, which is the type the wrappers' catch clauses store.
                throw new BootstrapMethodError(ex);
            } catch (Error err) {
                // Errors, including an existing BootstrapMethodError, pass through unwrapped.
                throw err;
            } catch (Throwable any) {
                // Checked exceptions from the bootstrap, such as ClassNotFoundException from
                // Class.forName, are wrapped as well.
                throw new BootstrapMethodError(any);
            }
        }

        /**
         * Runs a bootstrap that yields a constant rather than a call site, then passes the result
         * through an identity handle for the class in args[2], which converts it to that type.
         * Example: with args[2] set to String.class, a bootstrap returning an Integer fails the
         * conversion with ClassCastException, which becomes BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                // Checks only the bootstrap's declared type: at least two parameters, the first
                // being MethodHandles.Lookup. A failure throws BootstrapMethodError directly, and
                // the Error catch rethrows it unwrapped.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (RuntimeException ex) {
                throw new BootstrapMethodError(ex);
            } catch (Error err) {
                throw err;
            } catch (Throwable any) {
                throw new BootstrapMethodError(any);
            }
        }

        /**
         * Maps a reflective lookup exception to a LinkageError. A LinkageError cause is returned
         * as it is; otherwise the default IncompatibleClassChangeError is replaced by a closer
         * subclass when one applies. Example: a NoSuchMethodException with no cause becomes a
         * NoSuchMethodError with the same message and that exception as its cause.
         */
        static LinkageError failure(ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError)ex.getCause();
            }
            // IncompatibleClassChangeError covers every other ReflectiveOperationException, such
            // as ClassNotFoundException or InstantiationException.
            LinkageError le = new IncompatibleClassChangeError(ex.getMessage());
            // The three exception types are unrelated, so at most one of these instanceof checks
            // replaces the default.
            if (ex instanceof IllegalAccessException) {
                le = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                le = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                le = new NoSuchFieldError(ex.getMessage());
            }
            // initCause works because each error here was created without a cause. It links the
            // original cause when there is one and otherwise the reflective exception itself, so
            // stack traces lead back to the failed lookup.
            le.initCause(ex.getCause() == null ? ex : ex.getCause());
            return le;
        }

        /**
         * Rethrows any Throwable without the compiler requiring it to be declared. T is inferred
         * as RuntimeException at the call sites, and a cast to a type variable is unchecked, so no
         * cast happens at run time. The return type lets callers write throw Linkage.pass(th), so
         * the compiler treats that branch as ending; the method itself never returns.
         */
        static <T extends Throwable> RuntimeException pass(Throwable th) throws T {
            throw (T)th;
        }
    }
}
